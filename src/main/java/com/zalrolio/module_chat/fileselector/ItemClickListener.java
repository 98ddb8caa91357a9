package com.zalrolio.module_chat.fileselector;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;

/**
 * A tap on a chat file row toggles its check mark (within the maximum count).
 */
class ItemClickListener implements View.OnClickListener {
    final FileSelectorAdapter adapter;
    final int position;

    ItemClickListener(FileSelectorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ChatMessage message = adapter.activity.chatFileItems.get(position);
        if (message.isCheck() || adapter.activity.canSelectMore()) {
            message.setCheck(!message.isCheck());
        }
        adapter.activity.refreshCount();
    }
}
