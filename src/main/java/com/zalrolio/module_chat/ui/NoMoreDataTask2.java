/*
 * Runs the same steps as NoMoreDataRefreshTask: a plain toast, finishing pullList's refresh and
 * load-more states, then setting isDown to false.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class NoMoreDataTask2 implements Runnable {
    final ChatActivity activity;

    NoMoreDataTask2(ChatActivity activity) {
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
