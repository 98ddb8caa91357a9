/*
 * Runs on the thread that VoiceMessageClickListener starts, passing its path to AudioPlayer.play
 * with a PlayCompletionListener built on this runnable, whose parent field links back to that
 * listener.
 */
package com.zalrolio.module_chat.adapter;

import com.zalrolio.module_chat.widget.AudioPlayer;

class VoicePlayRunnable implements Runnable {
    final VoiceMessageClickListener parent ;
    final  String path;

    VoicePlayRunnable(VoiceMessageClickListener parent, String path) {
        this.parent = parent;
        this.path = path;
    }
    @Override
    public void run() {
        AudioPlayer.play(path, new PlayCompletionListener(this));
    }
}
