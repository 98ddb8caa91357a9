/*
 * Connects the pull-to-refresh list to StarListActivity: loading more calls loadMessages, while a
 * pull to refresh does nothing.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.widget.pulltorefresh.PullRefreshListener;

/**
 * 消息列表的 上拉加载更多 监听
 */
class StarListRefreshListener implements PullRefreshListener {
    final StarListActivity activity;

    StarListRefreshListener(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        this.activity.loadMessages();
    }

}
