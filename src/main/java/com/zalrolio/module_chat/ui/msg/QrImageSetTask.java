/*
 * Posted to the UI thread by QrCodeGenerateTask. It places the generated bitmap into the
 * activity's mIvCard image view.
 */
package com.zalrolio.module_chat.ui.msg;

import android.graphics.Bitmap;

class QrImageSetTask implements Runnable {
    final QrCodeGenerateTask task;
    final Bitmap bitmap;

    QrImageSetTask(QrCodeGenerateTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.activity.mIvCard.setImageBitmap(bitmap);
    }
}
