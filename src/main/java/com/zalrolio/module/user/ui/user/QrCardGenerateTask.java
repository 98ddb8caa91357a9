/*
 * Builds the add-friend QR card by encoding a small JSON payload holding the IM user id into a
 * black QR bitmap. It then hands the bitmap to ShowQrCardRunnable on the UI thread, which sets the
 * image and loads the avatar.
 */
package com.zalrolio.module.user.ui.user;

import app.util.DimenUtils;
import app.util.SysConfigStore;
import app.util.UserSession;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSONObject;

class QrCardGenerateTask implements Runnable {
    final MyQrCardActivity activity;
    QrCardGenerateTask(MyQrCardActivity activity) { this.activity = activity; }
    @Override
    public void run() {
        JSONObject json = new JSONObject();
        json.put("app", "APPID");
        json.put("use", "ADD_FRIEND");
        json.put("content", String.valueOf(UserSession.getImUserId(activity.mContext)));
        // headUrl only feeds the debug log here; ShowQrCardRunnable rebuilds the same URL to load
        // the avatar.
        String headUrl = SysConfigStore.getFileServerAddr(activity.mContext) + UserSession.getAvatar(activity.mContext);
        Log.d("testdl", "headUrl------" + headUrl);
        Log.d("testdl", "json------" + json.toString());
        final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(json.toString(), DimenUtils.dpToPx(300.0F), Color.BLACK);
        activity.runOnUiThread(new ShowQrCardRunnable(this, bitmap));
    }
}
