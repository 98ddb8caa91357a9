/*
 * Pull-to-refresh listener for a ChatBaseActivity; only the refresh gesture is forwarded, to
 * refreshMessages.
 */
package com.zalrolio.module_chat.ui.base;

import com.zalrolio.common.widget.pulltorefresh.PullToRefreshListener;

class ChatRefreshListener implements PullToRefreshListener {
    final ChatBaseActivity activity;
    ChatRefreshListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshMessages();
    }

    @Override
    public void onLoadMore() {

    }
}
