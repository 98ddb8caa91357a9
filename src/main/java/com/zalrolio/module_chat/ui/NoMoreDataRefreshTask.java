/*
 * Ends a page load with nothing new: shows a plain toast, stops both the refresh and load-more
 * indicators of pullList, and clears isDown.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class NoMoreDataRefreshTask implements Runnable {
    final ChatActivity activity;

    NoMoreDataRefreshTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(this.activity, "没有更多数据");
        this.activity.pullList.finishRefresh();
        this.activity.pullList.finishLoadMore();
        this.activity.isDown = false;
    }
}
