/*
 * Builds a group invite QR code and shows it in GroupQrCardActivity. A JSON payload naming the
 * group and the current IM user as inviter is encoded into a bitmap. The bitmap is then posted
 * through runOnUiThread, because view changes must happen on the UI thread.
 */
package com.zalrolio.module_chat.ui.msg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSONObject;

import app.util.DimenUtils;
import app.util.UserSession;

class QrCodeGenerateTask implements Runnable {

    final GroupQrCardActivity activity;

    QrCodeGenerateTask(GroupQrCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app", "APPID");
        jsonObject.put("use", "REQ_GROUP");
        JSONObject group = new JSONObject();
        group.put("group_id", activity.groupId);
        group.put("inviter_id", UserSession.getImUserId(activity.context));
        // The group object is stored as a JSON string, not a nested object, so any reader must
        // parse content a second time.
        jsonObject.put("content", group.toJSONString());

        Log.d("testdl", "json------"+jsonObject.toString());

        // The image side is 300 dp converted to pixels, drawn in black.
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(jsonObject.toString(), DimenUtils.dp2px(300.0F), Color.BLACK);
        activity.runOnUiThread(new QrImageSetTask(this, qrCode));
    }
}
