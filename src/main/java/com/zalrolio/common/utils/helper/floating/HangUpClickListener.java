package com.zalrolio.common.utils.helper.floating;

import android.util.Log;
import android.view.View;

import com.netease.nim.avchatkit.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * The button's selected state is the UI's record of mute, and it is flipped here before the event
 * is posted.
 */
class HangUpClickListener implements View.OnClickListener {
    final FloatVoiceWindowService service;

    HangUpClickListener(FloatVoiceWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // Toggles mute during a call, otherwise hangs up
        if (service.floatBean.isCallEstablish()) {
            Log.d("AVChatAudioUI", "onClick-------------------------");
            if (service.hangUpButton.isSelected()) {
                service.hangUpButton.setSelected(false);
                service.hangUpButton.setText("静音");
            } else {
                service.hangUpButton.setSelected(true);
                service.hangUpButton.setText("取消静音");
            }
            EventBus.getDefault().post(new Event<>("avChatAction", 102));
        } else {
            // Before connection this ends the call, so the window is removed right after the event
            // is handed off.
            EventBus.getDefault().post(new Event<>("avChatAction", 100));
            service.dismiss();
        }
    }
}
