/*
 * Gathers the checked messages of ChatActivity and, if there are any, opens TransmitMsgActivity
 * with a count title, so 3 checked messages give "共3条消息". With none checked it shows a toast
 * asking the user to pick messages.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.util.ToastUtils;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.ui.msg.TransmitMsgActivity;

import java.util.ArrayList;
import java.util.List;

class ForwardClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ForwardClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<ChatMessage> messages = new ArrayList<>();
        for (ChatMessage tbub : activity.tblist) {
            if (tbub.isCheck()) {
                messages.add(tbub);
            }
        }
        if (messages.size() > 0) {
            TransmitMsgActivity.startAction(activity, "共" + messages.size() + "条消息", "", "",  false, 0.0F, true);
        } else {
            ToastUtils.showPlainToast("请选择消息");
        }
    }
}
