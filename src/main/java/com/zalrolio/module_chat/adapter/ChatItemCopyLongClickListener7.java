package com.zalrolio.module_chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import app.util.ToastUtils;
import app.util.UserSession;

/**
 * Handles a long press on a chat row in one of two ways, chosen by the adapter's longClickEnabled
 * flag. When the flag is set, it copies text with the user's IM id and the message's msgId to the
 * clipboard and shows a success toast. Otherwise it forwards the view and captured position to the
 * adapter's item long-click callback.
 */
class ChatItemCopyLongClickListener7
implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;
    final int position;

    ChatItemCopyLongClickListener7(ChatMessageAdapter chatMessageAdapter, ChatMessage chatMessage, int position) {
        this.adapter = chatMessageAdapter;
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
            // The id is read through UserSession with the adapter's context at press time, not
            // captured when the listener is created.
            stringBuilder.append(UserSession.getImId(this.adapter.context));
            stringBuilder.append("");
            stringBuilder.append("msgId:");
            stringBuilder.append(this.message.getMsgId());
            stringBuilder.append("");
            ClipData clipData = ClipData.newPlainText("playerId", stringBuilder.toString());
            // The new clip, labelled "playerId", replaces the current primary clip.
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showSuccessToast("\u5df2\u590d\u5236\u5230\u526a\u5207\u677f");
            return false;
        }
        this.adapter.itemListener.onItemLongClick(view, this.position);
        // Returning false in both branches leaves the long press marked as not consumed.
        return false;
    }
}
