package com.zalrolio.module_chat.widget;

import android.view.View;

/**
 * The send button of the recording controls: sends what was recorded.
 */
class CancelClickListener implements View.OnClickListener {
  final AudioRecordButton button;

  CancelClickListener(AudioRecordButton button) {
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    AudioPlayer.pause();
    button.sendRecording();
  }
}
