/*
 * Click listener for the red packet dialog's open image. It disables that image, then asks the
 * activity to open the packet identified by time, passing along the position, text view and dialog
 * so the reply can update them.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.widget.dialog.AppDialog;

class RedPacketOpenListener implements View.OnClickListener {
    final ChatActivity activity;
    final ImageView view;
    final long time;
    final int position;
    final TextView textView;
    final AppDialog dialog;

    RedPacketOpenListener(ChatActivity activity, ImageView view, long time, int position, TextView textView, AppDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.time = time;
        this.position = position;
        this.textView = textView;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Disabling the image first stops repeated taps from starting a second open while one
        // request is pending.
        view.setEnabled(false);
        activity.openRedPacket(time, position, view, textView, dialog);
    }
}
