/*
 * Runs on the UI thread when paging finds nothing more: it shows a toast, stops both pull
 * indicators and clears isDown so a later load can start.
 */
package com.zalrolio.module_chat.ui;

import app.util.ToastUtils;

class NoMoreDataTask implements Runnable {
    final StarListActivity activity;

    NoMoreDataTask(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showPlainToast(activity, "没有更多数据");
        activity.pullList.stopRefresh();
        activity.pullList.stopLoadMore();
        activity.isDown = false;
    }
}
