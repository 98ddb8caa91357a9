/*
 * Loop that adds 0.1 to AudioRecordButton.duration every 100 ms while timing is true, posting
 * message 273 each tick; after about 600 ticks it clamps at 60, posts 275, clears timing and
 * exits.
 */
package com.zalrolio.module_chat.widget;

class TimerRunnable implements Runnable {
  final AudioRecordButton button;

  TimerRunnable(AudioRecordButton button) {
    this.button = button;
  }

  @Override
  public void run() {
    while (button.timing) {
      try {
        // Blocks its thread for the whole recording; an interrupt is only logged and the loop
        // continues.
        Thread.sleep(100);
        button.duration += 0.1F;
        // 发送计时消息
        button.timerHandler.sendEmptyMessage(273);
        // 超过录制时间
        if (button.duration >= 60) {
          button.duration = 60;
          // 发送消息
          button.timerHandler.sendEmptyMessage(275);
          button.timing = false;
          return;
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
