/*
 * Click listener whose onClick is empty. It stores the session view holder and the adapter it was
 * built with, but reads neither.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final SessionAdapter.NetworkSessionViewHolder holder;
    final SessionAdapter adapter;

    NoopClickListener(SessionAdapter.NetworkSessionViewHolder holder, SessionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // 网络状态点击无操作
    }
}
