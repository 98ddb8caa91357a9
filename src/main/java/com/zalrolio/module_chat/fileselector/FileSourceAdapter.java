/*
 * Fills the popup menu that switches between two file sources. Row 0 is files from chats and every
 * other row is files from phone storage, so the titles list only sets how many rows there are. The
 * activity's sourcePosition decides which row shows a checked box. Each row's click is handled by
 * FileSourceClickListener with that row's position.
 */
package com.zalrolio.module_chat.fileselector;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class FileSourceAdapter extends BaseRecyclerAdapter<String> {
    final FileSelectorActivity activity;
    final TextView titleView;

    FileSourceAdapter(FileSelectorActivity activity, Context context, int layoutId, List<String> titles, TextView titleView) {
        super(context, layoutId, titles);
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void convert(CommonViewHolder holder, String title, int position) {
        if (position == 0) {
            holder.setText2(R.id.menu_title, "聊天中的文件");
            holder.setImageResource2(R.id.menu_logo, R.mipmap.chat_file_icon);
        } else {
            holder.setImageResource2(R.id.menu_logo, R.mipmap.chat_could_icon);
            holder.setText2(R.id.menu_title, "手机存储中的文件");
        }
        if (activity.sourcePosition == position) {
            holder.setImageResource2(R.id.checkbox, R.drawable.btn_cb_sel);
            holder.setViewVisibility(R.id.checkbox, View.VISIBLE);
        } else {
            // Only visibility is changed here; the checked drawable is set again whenever this row
            // becomes the current source.
            holder.setViewVisibility(R.id.checkbox, View.GONE);
        }
        holder.itemView.setOnClickListener(new FileSourceClickListener(this, position));
    }
}
