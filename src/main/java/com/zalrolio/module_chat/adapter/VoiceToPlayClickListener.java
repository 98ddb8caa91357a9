/*
 * Play/stop toggle for one voice message row. Unless a call is in progress, it hides the row's
 * unread mark and flips the play flag of the message at the bound position in adapter.messages. It
 * then either starts AudioPlayer with a completion callback or stops all playback, and swaps the
 * row icon to stop or play to match.
 */
package com.zalrolio.module_chat.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.widget.AudioPlayer;

class VoiceToPlayClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.VoiceToViewHolder holder;
    final int position;
    final ChatMessage message;

    VoiceToPlayClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessageAdapter.VoiceToViewHolder voiceViewHolder, int position, ChatMessage chatMessage) {
        this.adapter = chatMessageAdapter;
        this.holder = voiceViewHolder;
        this.position = position;
        this.message = chatMessage;
    }

    @Override
    public void onClick(View view) {
        // While a call is in progress, rejectIfInCall returns true and the tap does nothing, so
        // neither the flag nor the icon changes.
        if (NimHelper.getInstance().rejectIfInCall()) {
            return;
        }
        if (this.holder.unreadView != null) {
            // 8 is View.GONE.
            this.holder.unreadView.setVisibility(8);
        }
        if (!((ChatMessage)this.adapter.messages.get(this.position)).isPlay()) {
            ((ChatMessage)this.adapter.messages.get(this.position)).setPlay(true);
            this.adapter.playingPosition = this.position;
            this.holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_stop);
            // The source is voiceUrl when non-null, else voicePath. If that is null or empty, the
            // message content is played instead; for example, a null url with an empty path falls
            // back to the content.
            String string = this.message.getVoiceUrl() == null ? this.message.getVoicePath() : this.message.getVoiceUrl();
            this.adapter.stopAllPlaying();
            AudioPlayer.play(TextUtils.isEmpty(string) ? this.message.getContent() : string, new VoiceCompletionListener(this));
            return;
        }
        ((ChatMessage)this.adapter.messages.get(this.position)).setPlay(false);
        this.adapter.stopAllPlaying();
        this.holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_play);
    }
}
