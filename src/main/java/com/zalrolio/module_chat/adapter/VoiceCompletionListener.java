/*
 * Runs when voice playback finishes. It clears the play flag on the message at the position held
 * by the VoiceToPlayClickListener it was built with, calls the adapter's stopAllPlaying, and sets
 * that holder's animation view back to the chat_item_play image.
 */
package com.zalrolio.module_chat.adapter;

import android.media.MediaPlayer;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.R;

class VoiceCompletionListener
implements MediaPlayer.OnCompletionListener {
    final VoiceToPlayClickListener listener;

    VoiceCompletionListener(VoiceToPlayClickListener voiceItemClickListener) {
        this.listener = voiceItemClickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ((ChatMessage)this.listener.adapter.messages.get(this.listener.position)).setPlay(false);
        this.listener.adapter.stopAllPlaying();
        this.listener.holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_play);
    }
}
