/*
 * Last step of cache clearing, run one second after the size refresh: closes the loading dialog
 * that StorageSpaceActivity opened and shows a success toast.
 */
package com.zalrolio.module.user.ui.setting;

import app.util.ToastUtils;

/**
 * @ Describe 消息提示
 */
class ClearCacheToastRunnable implements Runnable {
    final ClearCacheFinishRunnable cacheTask;

    ClearCacheToastRunnable(ClearCacheFinishRunnable clearCacheFinishRunnable) {
        this.cacheTask = clearCacheFinishRunnable;
    }

    @Override
    public void run() {
        cacheTask.task.dialog.dismiss();
        ToastUtils.showSuccessToast("缓存已清除");
    }
}
