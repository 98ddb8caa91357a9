/*
 * Handles taps on rows of the broadcast chat list, working directly on the activity's tblist, chat
 * message DAO and adapter2. Only message, retry and reply clicks do anything. Retry replaces a
 * stored message with a freshly sent text copy.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;

import android.view.View;

import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.widget.dialog.LoadingDialog;
import com.zalrolio.module_chat.adapter.ChatMessageAdapter;

class BroadcastMessageListener implements ChatMessageAdapter.ChatItemListener {
    final BroadcastActivity activity;

    BroadcastMessageListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view, int position) {

    }

    @Override
    public void onMessageClick(int position) {
        // Only sets the activity flag; nothing is opened here.
        activity.isToPhoto = true;
    }

    @Override
    public void onFileClick(ChatMessage chatMessage, FileMsg fileMsg) {

    }

    @Override
    public void onCheckClick(int position) {
    }

    /**
     * The old row is removed from tblist and deleted from the database before its content is
     * resent through sendTextMessage. Only the content carries over, and it is always resent as
     * text. DismissDialogTask closes the "resending" dialog 1000 ms later, whatever the send
     * result.
     */
    @Override
    public void onRetryClick(int position) {
        ChatMessage chatMessage = activity.tblist.get(position);
        LoadingDialog loadingDialog=new LoadingDialog(activity);
        loadingDialog.setLoadingText("正在重发...");
        loadingDialog.show();
        activity.tblist.remove(chatMessage);
        DaoFactory.getInstance().getChatMessageDao().deleteMessage(chatMessage);
        activity.sendTextMessage(chatMessage.getContent());
        activity.handler.postDelayed(new DismissDialogTask(this, loadingDialog), 1000);
    }

    @Override
    public void onReplyClick(int position) {
        // Flips the row's check flag, so a second tap on the same row undoes the first.
        activity.tblist.get(position).setCheck(!activity.tblist.get(position).isCheck());
        activity.adapter2.notifyDataSetChanged();
    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onAvatarClick(int position) {

    }

    @Override
    public void onViewLongClick(View view, int position) {

    }
}
