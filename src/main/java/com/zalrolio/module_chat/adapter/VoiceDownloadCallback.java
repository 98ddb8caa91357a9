/*
 * Download callback for a voice file. On success it stores the path, updates the row flags, saves
 * the message, refreshes the list and plays the file on a new thread. Cancel does nothing, and
 * error and progress only pass text to d.b.
 */
package com.zalrolio.module_chat.adapter;

import com.zalrolio.common.dao.bean.ChatMessage;
import app.data.DaoFactory;
import com.tamic.novate.callback.RxFileCallBack;
import com.yuyh.library.imgsel.utils.d;

import java.io.File;

class VoiceDownloadCallback
extends RxFileCallBack {
    final ChatMessageAdapter adapter;
    final ChatMessage message;
    final int position;

    VoiceDownloadCallback(ChatMessageAdapter chatMessageAdapter, String fileName, ChatMessage chatMessage, int position) {
        super(fileName);
        this.adapter = chatMessageAdapter;
        this.message = chatMessage;
        this.position = position;
    }

    @Override
    public void onCancel(Object tag, com.tamic.novate.Throwable throwable) {
    }

    @Override
    public void onError(Object tag, com.tamic.novate.Throwable throwable) {
        d.b("file-----------" + throwable.getMessage());
    }

    @Override
    public void onNext(Object tag, File file) {
        // The path is set before the DAO update, so the saved message holds the downloaded file's
        // location.
        this.message.setVoicePath(file.getAbsolutePath());
        ((ChatMessage)this.adapter.messages.get(this.position)).setLoading(false);
        DaoFactory.getInstance().getChatMessageDao().update(this.message);
        ((ChatMessage)this.adapter.messages.get(this.position)).setPlay(true);
        // This redraws every row, so the cleared loading flag and set play flag become visible.
        this.adapter.notifyDataSetChanged();
        // Playback runs on its own thread through VoicePlayRunnable2 instead of inside this
        // callback.
        new Thread(new VoicePlayRunnable2(this, file)).start();
        d.b("file-----------" + file.getAbsolutePath());
    }

    @Override
    public void onProgress(Object tag, float progress, long downloaded, long total) {
        d.b("file-----------" + progress);
    }
}
