/*
 * Handles a long press on a card row. When the adapter's longClickEnabled is set, it copies the
 * session's IM id and the message id to the clipboard and shows a success toast. Otherwise it
 * passes the press to chatListener.
 */
package com.zalrolio.module_chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.ToastUtils;
import app.util.UserSession;

import com.zalrolio.common.dao.bean.ChatMessage;

/**
 * <p>拷贝功能
 */
class CardToLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage        message;
    final int                position;

    CardToLongClickListener(ChatMessageAdapter adapter, ChatMessage message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.longClickEnabled) {
            ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The two ids are joined with no separator. For example, IM id 42 and msg id m7 give
            // "imId:42msgId:m7".
            ClipData         clip      = ClipData.newPlainText("playerId", "imId:" + UserSession.getImId(adapter.context) + "msgId:" + message.getMsgId());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showSuccessToast("已复制到剪切板");
        } else {
            adapter.chatListener.onItemLongClick(v, position);
        }
        // Returning false reports the press as not consumed, so the view's own touch handling
        // still runs afterwards.
        return false;
    }
}
