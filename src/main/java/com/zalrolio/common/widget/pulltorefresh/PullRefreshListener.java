/*
 * Callbacks fired when a pull past the threshold is released.
 */
package com.zalrolio.common.widget.pulltorefresh;

/**
 * 下拉刷新、上拉加载更多的回调
 */
public interface PullRefreshListener {
    void onRefresh();

    void onLoadMore();
}
