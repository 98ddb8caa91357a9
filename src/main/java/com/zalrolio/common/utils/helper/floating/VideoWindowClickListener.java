/*
 * Tapping the video window removes it and opens the call activity through NimHelper, with the
 * service as the starting context.
 */
package com.zalrolio.common.utils.helper.floating;

import android.view.View;

import com.zalrolio.common.utils.helper.nim.NimHelper;

class VideoWindowClickListener implements View.OnClickListener {
    final FloatVideoWindowService service;

    VideoWindowClickListener(FloatVideoWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.dismiss();
        NimHelper.getInstance().startAvChatActivity(service);
    }
}
