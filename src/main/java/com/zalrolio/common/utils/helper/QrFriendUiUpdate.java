package com.zalrolio.common.utils.helper;

/**
 * QrFriendUiUpdate 好友二维码渲染回调。
 * <p>
 * 职责：在主线程中将生成的二维码 Bitmap 设置到 ImageView，
 * 是 {@link QrFriendTask} 异步生成 → UI 展示的最后一步。
 * </p>
 */
class QrFriendUiUpdate implements Runnable {
    final QrFriendTask task;

    QrFriendUiUpdate(QrFriendTask t) {
        this.task = t;
    }

    /**
     * Shows the loader's shared qrBitmap, not a bitmap held by this task.
     */
    @Override
    public void run() {
        QrFriendTask t = task;
        t.imageView.setImageBitmap(t.owner.qrBitmap);
    }
}
