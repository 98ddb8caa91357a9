/*
 * Reports an empty load result: when the captured list has no items it logs a debug line and shows
 * a plain toast, and a non-empty list leaves the screen unchanged.
 */
package com.zalrolio.module_chat.ui;

import android.util.Log;

import app.util.ToastUtils;

import java.util.ArrayList;

class EmptyMessageCheckTask implements Runnable {
    final ChatActivity activity;
    final ArrayList list;

    EmptyMessageCheckTask(ChatActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        if (this.list.size() == 0) {
            Log.d("testnotice", "消息加载完成---------------------------");
            ToastUtils.showPlainToast(this.activity, "没有更多数据");
        }
    }
}
