/*
 * Handles a tap on the answer button: posts an avChatAction event with code 101, marks the call
 * established in the bean, and redraws the window for that state.
 */
package com.zalrolio.common.utils.helper.floating;

import android.view.View;

import com.netease.nim.avchatkit.bean.Event;

import org.greenrobot.eventbus.EventBus;

class AnswerClickListener implements View.OnClickListener {
    final FloatVoiceWindowService service;

    AnswerClickListener(FloatVoiceWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event<>("avChatAction", 101));
        service.floatBean.setCallEstablish(true);
        service.refreshContent();
    }
}
