/*
 * Handles a long press on this text row. With the adapter's longClickEnabled set, it copies the
 * session's IM id and the message's msg id to the clipboard and shows a success toast. Otherwise
 * it passes the view and the bound position to chatListener.onItemLongClick.
 */
package com.zalrolio.module_chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.yuyh.library.imgsel.utils.d;
import app.util.ToastUtils;
import app.util.UserSession;

class TextToLongClickListener implements View.OnLongClickListener {

    final ChatMessageAdapter adapter;
    final ChatMessage message;
    final int position;

    TextToLongClickListener(ChatMessageAdapter adapter, ChatMessage message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View v) {
        d.b("test004","mLlContent onMenuMsgClick==============");
        if (adapter.longClickEnabled) {
            ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // No separator is added. For example, IM id 42 and msg id m7 give "imId:42msgId:m7".
            ClipData mClipData = ClipData.newPlainText("playerId", "imId:"+ UserSession.getImId(adapter.context)+"msgId:"+message.getMsgId());
            cm.setPrimaryClip(mClipData);
            ToastUtils.showSuccessToast("已复制到剪切板");
        } else adapter.chatListener.onItemLongClick(v,position);
        // False on both paths leaves the press unconsumed.
        return false;
    }
}
