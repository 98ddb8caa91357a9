/*
 * When playback finishes, marks the message at the stored position as not playing, asks the
 * adapter to stop all playback, and then sets that row's recorder view back to the
 * chat_item_left_play image.
 */
package com.zalrolio.module_chat.adapter;

import android.media.MediaPlayer;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.R;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayRunnable holder;

    PlayCompletionListener(VoicePlayRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ChatMessage audioMessage = holder.parent.adapter.messages.get(holder.parent.position);
        audioMessage.setPlay(false);
        holder.parent.adapter.stopAllPlaying();
        holder.parent.holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_left_play);
    }
}
