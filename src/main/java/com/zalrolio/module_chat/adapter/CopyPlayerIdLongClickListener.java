/*
 * Long-press handler that copies the current text of the given TextView to the system clipboard as
 * plain text. It gets the clipboard service through the adapter's context and then shows a success
 * toast.
 */
package com.zalrolio.module_chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.ToastUtils;

class CopyPlayerIdLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final TextView titleView;

    CopyPlayerIdLongClickListener(ChatMessageAdapter adapter, TextView titleView) {
        this.adapter = adapter;
        this.titleView = titleView;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager cmb = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("playerId", titleView.getText().toString()));
        ToastUtils.showSuccessToast("已复制到剪切板");
        // Returning false reports the long press as not consumed.
        return false;
    }
}
