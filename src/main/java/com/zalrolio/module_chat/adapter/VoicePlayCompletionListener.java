/*
 * Completion handler for voice playback: it takes the message at the task's position in the
 * adapter's current list, clears its play flag, then stops all playback in the adapter.
 */
package com.zalrolio.module_chat.adapter;

import android.media.MediaPlayer;

import com.zalrolio.common.dao.bean.ChatMessage;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayRunnable2 runnable;

    VoicePlayCompletionListener(VoicePlayRunnable2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The message is looked up again at completion, so the flag is cleared on whatever item
        // now sits at that position.
        ChatMessage realtimeMsg = runnable.task.adapter.messages.get(runnable.task.position);
        realtimeMsg.setPlay(false);
        runnable.task.adapter.stopAllPlaying();
    }
}
