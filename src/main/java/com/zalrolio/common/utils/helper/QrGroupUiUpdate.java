package com.zalrolio.common.utils.helper;

/**
 * QrGroupUiUpdate 群聊二维码渲染回调。
 * <p>
 * 职责：在主线程中将二维码 Bitmap 渲染到 ImageView，
 * 与 {@link QrCodeLoader} 和 {@link QrGroupTask} 配合实现
 * 群聊邀请二维码的异步生成与展示。
 * </p>
 */
class QrGroupUiUpdate implements Runnable {
    final QrGroupTask task;

    QrGroupUiUpdate(QrGroupTask t) {
        this.task = t;
    }

    /**
     * Shows the loader's shared qrBitmap, which is the value last written by any task.
     */
    @Override
    public void run() {
        QrGroupTask t = task;
        t.imageView.setImageBitmap(t.owner.qrBitmap);
    }
}
