/*
 * Applies a choice from the source popup. It stores the position as the activity's sourcePosition,
 * swaps which list is visible, updates the title and then dismisses the popup.
 */
package com.zalrolio.module_chat.fileselector;

import android.view.View;

class FileSourceClickListener implements View.OnClickListener {
    final FileSourceAdapter holder;
    final int position;

    FileSourceClickListener(FileSourceAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.activity.sourcePosition = position;
        // Position 1 shows the storage browser with its path bar. Every other position shows the
        // chat-file list and hides the path bar, which matches the adapter's labels for its first
        // two rows.
        if (position == 1) {
            holder.activity.fileListLayout.setVisibility(View.VISIBLE);
            holder.activity.chatFileLayout.setVisibility(View.GONE);
            holder.activity.pathScrollView.setVisibility(View.VISIBLE);
            holder.titleView.setText("手机存储中的文件");
        } else {
            holder.activity.fileListLayout.setVisibility(View.GONE);
            holder.activity.chatFileLayout.setVisibility(View.VISIBLE);
            holder.activity.pathScrollView.setVisibility(View.GONE);
            holder.titleView.setText("聊天中的文件");
        }
        holder.activity.sourcePopup.dismiss();
    }
}
