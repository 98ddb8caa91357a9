package com.zalrolio.module_chat.widget;

import android.view.View;

/**
 * The lock button: while recording it stops the recording and keeps it for listening; after that
 * it plays the recording back.
 */
class PlayClickListener implements View.OnClickListener {
  final AudioRecordButton button;

  PlayClickListener(AudioRecordButton button) {
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    if (button.timing) {
      button.startPlayback();
    } else if (button.isPlaying && button.recorder.getFilePath() != null) {
      AudioPlayer.play(button.recorder.getFilePath(), null);
    }
  }
}
