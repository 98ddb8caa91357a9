/*
 * Toggles playback of a voice message. It returns at once when NimHelper.rejectIfInCall is true.
 * Otherwise the message's isPlay flag in the adapter list picks between starting and stopping.
 * Starting needs a network, stops other playback, and then either plays the local file on a
 * background thread or hands the download to adapter.bindDownload. Either way it marks the message
 * read, saves it through the DAO and refreshes the list.
 */
package com.zalrolio.module_chat.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.module_chat.R;
import app.data.DaoFactory;
import app.util.NetworkUtils;
import app.util.ToastUtils;

class VoiceMessageClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;
    final ChatMessageAdapter.VoiceFromViewHolder holder;
    final ChatMessage message;

    VoiceMessageClickListener(ChatMessageAdapter adapter, int position, ChatMessageAdapter.VoiceFromViewHolder holder, ChatMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.message = message;
    }
    @Override
    public void onClick(View v) {

        if(NimHelper.getInstance().rejectIfInCall()){
            return;
        }

        // The play state comes from adapter.messages at this position, not from the message field
        // captured at bind time.
        if(!adapter.messages.get(position).isPlay()){
            if (!NetworkUtils.isNetworkAvailable(adapter.context)){
                ToastUtils.showPlainToast("网络异常请重试");
                return;
            }
            // playingPosition is set to the animation view's id, not to the list position.
            adapter.playingPosition =holder. recorderAnim.getId();
            adapter.stopAllPlaying();
            String voicePath;
            if (!TextUtils.isEmpty(message.getVoicePath())) {
                voicePath  = message.getVoicePath();
                adapter.messages.get(position).setPlay(true);
                holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_left_stop);
                // AudioPlayer.play runs on a new thread through VoicePlayRunnable, so the playing
                // flag and stop icon are set before playback starts.
                new Thread(new VoicePlayRunnable(this,voicePath)).start();
            } else {
                String name = message.getContent();
                // With no local file, the name is the current millisecond count plus ".mp3"; a
                // count N gives "N.mp3".
                String fileName =System.currentTimeMillis() + ".mp3";

                adapter.bindDownload(message, message.getContent(), fileName,  position);
            }
            adapter.messages.get(position).setIsRead(true);
            // The read flag is saved through the DAO so it persists beyond this adapter's list.
            DaoFactory.getInstance().getChatMessageDao().update(adapter.messages.get(position));
            // The whole list is redrawn so every row picks up the stopped and playing state.
            adapter.notifyDataSetChanged();
        }else{
            adapter.messages.get(position).setPlay(false);
            adapter.stopAllPlaying();
            holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_left_play);
        }

    }
}
