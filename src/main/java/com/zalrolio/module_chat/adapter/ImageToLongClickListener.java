/*
 * Long-press handler for an image row. Each press reads longClickEnabled: when set, it copies ids
 * to the clipboard, and otherwise it opens the message menu. It then logs and returns.
 */
package com.zalrolio.module_chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;

import app.util.ToastUtils;
import app.util.UserSession;

class ImageToLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;
    final int position;

    ImageToLongClickListener(ChatMessageAdapter adapter, ChatMessage message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Same behaviour as MessageMenuLongClickListener. With longClickEnabled set, the ids are
        // copied as "imId:<imId>msgId:<msgId>", otherwise the message menu opens. The long press
        // is always consumed.
        if (adapter.longClickEnabled) {
            // The system clipboard service is fetched again on every press, not cached.
            ClipboardManager cmb = (ClipboardManager)adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("playerId", "imId:"+UserSession.getImId(adapter.context) + "msgId:"+message.getMsgId()));
            ToastUtils.showSuccessToast("已复制到剪切板");
        } else {
            // The menu goes through chatListener.onMenuMsgClick with the pressed view and the
            // bound position, not through itemListener.
            adapter.chatListener.onMenuMsgClick(v, position);
        }
        // The log line runs after either branch.
        com.yuyh.library.imgsel.utils.d.b("content onMenuMsgClick");
        // Returning true means no click is dispatched when the press is released.
        return true;
    }
}
