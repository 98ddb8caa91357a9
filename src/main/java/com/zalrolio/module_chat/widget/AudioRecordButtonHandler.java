/*
 * Runs the record button's steps on this handler's looper, picked by message code. 272 resets
 * duration, sets timing and starts timerTask on a new thread, but only when the button is enabled.
 * 273 shows the elapsed seconds unless the finger is in the cancel zone. 274 ends a too-short
 * recording and restores the idle controls, and 275 hands off to sendRecording.
 */
package com.zalrolio.module_chat.widget;

import app.util.ToastUtils;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AudioRecordButtonHandler extends Handler {

    final AudioRecordButton recordButton;

    AudioRecordButtonHandler(AudioRecordButton button) {
        this.recordButton = button;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 272: //开始计时
                if (recordButton.enabled) {
                    recordButton.duration = 0;
                    recordButton.timing = true;
                    new Thread(recordButton.timerTask).start();
                }
                break;
            case 273: //更新录音时长显示
                if (!recordButton.inCancelZone)
                    recordButton.waveView.setText(" " + ((int) recordButton.duration) + "S ");
                break;
            case 274: //录制的语音太短
                recordButton.timing = false;
                ToastUtils.showPlainToast(recordButton.activity, "语音太短");
                recordButton.voiceIcon.setVisibility(View.VISIBLE);
                recordButton.menuLayout.setVisibility(View.GONE);
                recordButton.waveView.setVisibility(View.GONE);
                recordButton.waveView.reset();
                // finishListener is called without a null check, so it must be set before a short
                // recording can end here.
                recordButton.finishListener.onCancel();
                recordButton.recorder.stopRecording(); //停止录音
                recordButton.timing = false;
                break;
            case 275:
                recordButton.sendRecording();
                break;
            default:
                break;
        }
    }
}
