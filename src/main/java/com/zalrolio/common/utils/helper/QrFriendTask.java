package com.zalrolio.common.utils.helper;

import app.util.DimenUtils;
import app.util.SysConfigStore;
import app.util.UserSession;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * QrFriendTask 好友二维码异步生成任务。
 * <p>
 * 职责：构建含有好友邀请码（IM user id）的二维码 Bitmap。
 * 通过 {@link cn.bingoogolapple.qrcode.zxing.QRCodeEncoder} 编码，
 * 在子线程完成编码，通过 UI 线程加载到 ImageView 上。
 * </p>
 */
class QrFriendTask implements Runnable {
    final QrCodeLoader owner;
    final ImageView imageView;

    QrFriendTask(QrCodeLoader o, ImageView iv) {
        this.owner = o;
        this.imageView = iv;
    }

    @Override
    public void run() {
        JSONObject jObj = new JSONObject();
        jObj.put("app", "APPID");
        jObj.put("use", "ADD_FRIEND");
        // Here content is the plain user id string, not JSON.
        jObj.put("content", String.valueOf(UserSession.getImUserId(owner.activity)));
        // The file server address plus avatar string is only logged and is not part of the QR payload.
        String str = SysConfigStore.getFileServerAddr(owner.activity) + UserSession.getAvatar(owner.activity);
        Log.d("testdl", "headUrl------" + str);
        Log.d("testdl", "json------" + jObj.toString());
        owner.qrBitmap = QRCodeEncoder.syncEncodeQRCode(jObj.toString(), DimenUtils.dpToPx(300.0F), Color.BLACK);
        owner.activity.runOnUiThread(new QrFriendUiUpdate(this));
    }
}
