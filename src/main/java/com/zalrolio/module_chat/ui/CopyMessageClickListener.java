/*
 * Copies the content of the message at a fixed position in activity.tblist to the system clipboard
 * as plain text, shows a success toast and closes the popup.
 */
package com.zalrolio.module_chat.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.ToastUtils;

class CopyMessageClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final int position;

    CopyMessageClickListener(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        // The position was captured when the popup opened; if the list has since shrunk to it or
        // below, the popup is closed without copying.
        if (position >= activity.tblist.size()) {
            activity.mCustomPopWindow.dismiss();
            return;
        }
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "playerId" is only the clip's label; the copied text is the message's raw content.
        ClipData clipData = ClipData.newPlainText("playerId", activity.tblist.get(position).getContent());
        cmb.setPrimaryClip(clipData);
        ToastUtils.showSuccessToast("已复制");

        activity.mCustomPopWindow.dismiss();
    }
}
