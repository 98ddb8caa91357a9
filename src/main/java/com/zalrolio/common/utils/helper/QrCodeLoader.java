package com.zalrolio.common.utils.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * QrCodeLoader 二维码异步加载器。
 * <p>
 * 职责：异步生成好友或群聊的二维码图片并展示到 ImageView。
 * 采用"子线程生成 → UI 线程渲染"模式，避免编码操作阻塞主线程。
 * 由 QrFriendTask/QrFriendUiUpdate 和 QrGroupTask/QrGroupUiUpdate
 * 两组类分别处理好友和群聊场景。
 * </p>
 */
public class QrCodeLoader {
    /**
     * Package-private so the task classes can read the activity and write qrBitmap.
     */
    Activity activity;
    Bitmap qrBitmap;

    public QrCodeLoader(Activity a) {
        this.activity = a;
    }

    /**
     * 生成群聊邀请二维码并展示到 ImageView
     */
    public void generateGroupQr(long groupId, ImageView imageView) {
        // Each call starts its own thread, while all calls share one qrBitmap field.
        new Thread(new QrGroupTask(this, groupId, imageView)).start();
    }

    /**
     * 生成好友邀请二维码并展示到 ImageView
     */
    public void generateFriendQr(ImageView iv) {
        new Thread(new QrFriendTask(this, iv)).start();
    }
}
