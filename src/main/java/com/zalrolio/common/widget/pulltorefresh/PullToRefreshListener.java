package com.zalrolio.common.widget.pulltorefresh;

/**
 * The same callbacks under the name the chat screens use.
 */
public interface PullToRefreshListener extends PullRefreshListener {
}
