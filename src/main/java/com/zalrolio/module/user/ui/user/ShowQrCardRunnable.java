package com.zalrolio.module.user.ui.user;

import app.util.ImageLoader2;
import app.util.SysConfigStore;
import app.util.UserSession;

import android.graphics.Bitmap;

/**
 * Runs on the UI thread because it sets views.
 */
class ShowQrCardRunnable implements Runnable {
    final QrCardGenerateTask owner;
    final Bitmap bitmap;
    ShowQrCardRunnable(QrCardGenerateTask owner, Bitmap bitmap) {
        this.owner = owner; this.bitmap = bitmap;
    }
    @Override
    public void run() {
        owner.activity.mIvCard.setImageBitmap(bitmap);
        // The avatar URL is built the same way as in QrCardGenerateTask: file server address followed by
        // avatar path.
        String url = SysConfigStore.getFileServerAddr(owner.activity.mContext) + UserSession.getAvatar(owner.activity.mContext);
        ImageLoader2.loadHeadImage(owner.activity.mIvHead, url);
    }
}
