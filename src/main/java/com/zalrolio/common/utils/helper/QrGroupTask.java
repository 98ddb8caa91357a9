/*
 * Runs on a background thread to encode a group-join QR code, then posts QrGroupUiUpdate to the UI
 * thread. The payload is JSON with app, use "REQ_GROUP" and content. The bitmap is stored on the
 * shared QrCodeLoader before the update is posted.
 */
package com.zalrolio.common.utils.helper;

import app.util.DimenUtils;
import app.util.UserSession;

import android.graphics.Color;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * QrGroupTask 群聊二维码异步生成任务。
 * <p>
 * 职责：构建含有群聊邀请码（group_id + inviter_id）的二维码 Bitmap，
 * 并通过 UI 线程加载到 ImageView 上。
 * </p>
 */
class QrGroupTask implements Runnable {
    final QrCodeLoader owner;
    final long groupId;
    final ImageView imageView;

    QrGroupTask(QrCodeLoader o, long groupId, ImageView iv) {
        this.owner = o;
        this.groupId = groupId;
        this.imageView = iv;
    }

    @Override
    public void run() {
        JSONObject jObj = new JSONObject();
        jObj.put("app", "APPID");
        jObj.put("use", "REQ_GROUP");
        JSONObject contentObj = new JSONObject();
        contentObj.put("group_id", groupId);
        contentObj.put("inviter_id", UserSession.getImUserId(owner.activity));
        // content is a JSON string nested inside the outer JSON, holding group_id and the current
        // IM user id as inviter_id.
        jObj.put("content", contentObj.toJSONString());
        // Encodes a black QR image 300 dp wide, converted to pixels.
        owner.qrBitmap = QRCodeEncoder.syncEncodeQRCode(jObj.toString(), DimenUtils.dpToPx(300.0F), Color.BLACK);
        owner.activity.runOnUiThread(new QrGroupUiUpdate(this));
    }
}
