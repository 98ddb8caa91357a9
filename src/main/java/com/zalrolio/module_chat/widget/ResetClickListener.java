package com.zalrolio.module_chat.widget;

import android.view.View;

/**
 * The delete button of the recording controls: drops the recording and restores the input.
 */
class ResetClickListener implements View.OnClickListener {
  final AudioRecordButton button;

  ResetClickListener(AudioRecordButton button) {
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    AudioPlayer.pause();
    button.recorder.cancel();
    button.voiceIcon.setVisibility(View.VISIBLE);
    button.menuLayout.setVisibility(View.GONE);
    button.waveView.setVisibility(View.GONE);
    button.waveView.stopWave();
    button.finishListener.onCancel();
    button.reset();
  }
}
