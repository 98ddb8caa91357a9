/*
 * Opens the PC logout screen from a session row. It passes the row's session content as the
 * "platform" route parameter.
 */
package com.zalrolio.module_chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatSession;
import app.util.Navigator;

import java.util.HashMap;
import java.util.Map;

class PcLogoutClickListener implements View.OnClickListener {
    final SessionAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;

    PcLogoutClickListener(SessionAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onClick(View v) {
        // Read at click time so it matches the current list; NO_POSITION (-1), returned while the
        // holder is detached or layout is pending, would fail in sessions.get, so it returns
        // early.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ChatSession chatMessage = adapter.sessions.get(position);
        String platform = chatMessage.getContent();
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        Navigator.navigateWithParams("/scan/PCLogoutActivity",params);
    }
}
