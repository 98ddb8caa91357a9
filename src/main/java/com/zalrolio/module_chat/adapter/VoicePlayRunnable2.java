/*
 * Plays a downloaded voice file by passing its absolute path and a VoicePlayCompletionListener
 * built on this runnable to AudioPlayer.play; VoiceDownloadCallback starts it on a new thread.
 */
package com.zalrolio.module_chat.adapter;

import java.io.File;

import com.zalrolio.module_chat.widget.AudioPlayer;

class VoicePlayRunnable2
implements Runnable {
    final VoiceDownloadCallback task;
    final File file;

    VoicePlayRunnable2(VoiceDownloadCallback voiceDownloadCallback, File file) {
        this.task = voiceDownloadCallback;
        this.file = file;
    }

    @Override
    public void run() {
        AudioPlayer.play(this.file.getAbsolutePath(), new VoicePlayCompletionListener(this));
    }
}
