/*
 * Parses a heartbeat reply into a HeartbeatMsg and logs only when its status equals "OK"; any
 * other status does nothing.
 */
package com.zalrolio.common.imsdk.handler;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.bean.HeartbeatMsg;

public class HeartbeatHandler implements MessageHandler {

    @Override
    public void handle(String message) {
        HeartbeatMsg messageBean = JSON.parseObject(message, HeartbeatMsg.class);
        if (messageBean.getStatus().equals("OK")) {
            Log.e("JWebSocketClientService", "成功：");
        }
    }
}
