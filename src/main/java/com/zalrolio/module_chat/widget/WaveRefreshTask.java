package com.zalrolio.module_chat.widget;

/**
 * While the view is recording, samples the recorder's level and redraws, ten times a second.
 */
class WaveRefreshTask implements Runnable {
    final LineWaveVoiceView view;

    WaveRefreshTask(LineWaveVoiceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.recording) {
            view.sampleLevel();
            view.postInvalidate();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
