/*
 * Binds each stored Broadcast to a row: recipient count, recipient names, last message time and
 * content, plus a long-click delete menu and a tap that opens the detail screen.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalrolio.common.dao.bean.Broadcast;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import app.util.TimeUtils;

import java.util.List;

class BroadcastAdapter extends BaseRecyclerAdapter<Broadcast> {

    final BroadcastHelpActivity activity;

    BroadcastAdapter(BroadcastHelpActivity activity, Context context,
            int layoutResId, List<Broadcast> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(CommonViewHolder holder, Broadcast broadcast, int position) {

        // The long-click listener captures position at bind time, while the tap listener reads the
        // holder's current adapter position when clicked.
        holder.setOnItemLongClickListener(new ItemMenuClickListener(BroadcastAdapter.this, position));
        // The count is the number of comma-separated ids, e.g. "3,7,9" gives 3. An empty string
        // still yields 1, because split returns one element.
        holder.setText2(R.id.tv_friends_count, broadcast.getUserIds().split(",").length + "");
        holder.setText2(R.id.tv_friends_name, broadcast.getUserNames());
        // The pattern shows the date, then the AM/PM marker, then a 24-hour time.
        holder.setText2(R.id.tv_time, TimeUtils.formatTime(broadcast.getLastMessageTime(), "yyyy/MM/dd a HH:mm"));
        // A null content is shown as an empty string.
        holder.setText2(R.id.tv_message, broadcast.getContent() != null ? broadcast.getContent() : "");
        holder.setOnItemClickListener(new ItemDetailClickListener(BroadcastAdapter.this, holder));
    }
}
