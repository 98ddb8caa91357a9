/*
 * Collects the messages whose check flag is set and, if there is at least one, opens the
 * activity's delete-messages dialog through showDeleteMessagesDialog; with none checked it shows a
 * toast instead.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.util.ToastUtils;

import com.zalrolio.common.dao.bean.ChatMessage;

import java.util.ArrayList;
import java.util.List;

class ForwardCheckedClickListener implements View.OnClickListener{
    final ChatActivity activity;

    ForwardCheckedClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        List<ChatMessage> messages = new ArrayList<>();
        for (ChatMessage chatMessage : activity.tblist) {
            if (chatMessage.isCheck()) {
                messages.add(chatMessage);
            }
        }
        if (messages.size() > 0) {
            activity.showDeleteMessagesDialog();
        } else {
            ToastUtils.showPlainToast("请选择消息");
        }
    }
}
