/*
 * Seek bar callback that resizes the chat font preview as the slider moves; touch start and stop
 * are ignored.
 */
package com.zalrolio.module.user.ui.setting;

import android.widget.SeekBar;

class ChatFontSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final SetChatFontActivity activity;

  ChatFontSeekBarListener(SetChatFontActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // nothing
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // nothing
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    // Keeps the raw slider progress, not the derived text size.
    activity.selectedFontSize= i;
    // Size in sp is 16 plus progress, e.g. progress 0 gives 16 and progress 4 gives 20, and the
    // same size goes to all three preview views.
    activity.mycontent.setTextSize(17+i-1);
    activity.leftContent.setTextSize(17+i-1);
    activity.leftContent1.setTextSize(17+i-1);
  }
}
