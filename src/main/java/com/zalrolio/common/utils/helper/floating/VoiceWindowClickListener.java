/*
 * Tapping the voice avatar removes the window and opens the call activity through NimHelper, with
 * the service as the starting context.
 */
package com.zalrolio.common.utils.helper.floating;

import android.view.View;

import com.zalrolio.common.utils.helper.nim.NimHelper;

class VoiceWindowClickListener implements View.OnClickListener {
    final FloatVoiceWindowService service;

    VoiceWindowClickListener(FloatVoiceWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.dismiss();
        NimHelper.getInstance().startAvChatActivity(service);
    }
}
