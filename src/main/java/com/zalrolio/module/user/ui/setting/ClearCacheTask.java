/*
 * Background half of cache clearing: deletes files under the directory named by c_2.a, clears
 * Glide's disk cache, then returns control to the UI thread through ClearCacheFinishRunnable.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Context;

import com.zalrolio.common.widget.dialog.LoadingDialog;
import com.yuyh.library.imgsel.utils.c_2;

import java.io.File;

/**
 * @ Describe 任务线程
 */
class ClearCacheTask implements Runnable {
    final StorageSpaceActivity activity;
    final LoadingDialog dialog;

    ClearCacheTask(StorageSpaceActivity storageSpaceActivity, LoadingDialog loadingDialog) {
        this.activity = storageSpaceActivity;
        this.dialog = loadingDialog;
    }

    @Override
    public void run() {
        // Using the current time as the cutoff makes nearly every file under that directory old
        // enough to delete.
        activity.deleteFilesOlderThan(new File(c_2.a(activity)), System.currentTimeMillis());
        // Glide only allows clearDiskCache off the main thread, so this call belongs in the
        // worker.
        com.bumptech.glide.Glide.get((Context) activity).clearDiskCache();
        activity.runOnUiThread(new ClearCacheFinishRunnable(this));
    }
}
