/*
 * Posts message 273 to the button's timerHandler every 100 ms until waveStopped becomes true,
 * which startPlayback sets.
 */
package com.zalrolio.module_chat.widget;

class WaveRunnable implements Runnable {
  final AudioRecordButton button;

  WaveRunnable(AudioRecordButton button) {
    this.button = button;
  }

  @Override
  public void run() {
    while (!button.waveStopped) {
      try {
        Thread.sleep(100);
        // 发送消息
        button.timerHandler.sendEmptyMessage(273);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
