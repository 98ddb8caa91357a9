/*
 * Runnable that sets the download activity's progress bar to the value captured when the task was
 * created.
 */
package com.zalrolio.module_chat.ui.msg;

class ProgressUpdateTask implements Runnable {
    final FileDownloadCallback owner;
    final float progress;

    ProgressUpdateTask(FileDownloadCallback owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.activity.rpb.setCurrentProgress(progress);
    }
}
