/*
 * Handles a long press on a chat row in one of two ways, chosen by the adapter's longClickEnabled
 * flag. When the flag is set, it copies text built from the timestamp passed in and the message's
 * msgId to the clipboard and shows a success toast. Otherwise it passes the view and row position
 * to the adapter's item long-click callback.
 */
package com.zalrolio.module_chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import app.util.ToastUtils;

class ChatItemCopyLongClickListener3
implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final long timestamp;
    final ChatMessage message;
    final int position;

    ChatItemCopyLongClickListener3(ChatMessageAdapter chatMessageAdapter, long timestamp, ChatMessage chatMessage, int position) {
        this.adapter = chatMessageAdapter;
        this.timestamp = timestamp;
        this.message = chatMessage;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // In debug mode a long press copies the IM id and message id instead of opening the menu
        if (this.adapter.longClickEnabled) {
            ClipboardManager clipboardManager = (ClipboardManager)this.adapter.context.getSystemService("clipboard");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("imId:");
            // The value written after "imId:" is the timestamp given to the constructor, not a
            // lookup.
            stringBuilder.append(this.timestamp);
            stringBuilder.append("");
            stringBuilder.append("msgId:");
            stringBuilder.append(this.message.getMsgId());
            stringBuilder.append("");
            ClipData clipData = ClipData.newPlainText("playerId", stringBuilder.toString());
            // The new clip, labelled "playerId", replaces whatever the primary clip held.
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showSuccessToast("\u5df2\u590d\u5236\u5230\u526a\u5207\u677f");
            // Both branches return false, so the long press is reported as not consumed.
            return false;
        }
        this.adapter.itemListener.onItemLongClick(view, this.position);
        return false;
    }
}
