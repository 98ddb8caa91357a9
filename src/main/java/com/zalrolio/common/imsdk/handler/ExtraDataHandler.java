/*
 * Unwraps frames the same way as the group-message handler, but the "data" string goes to the
 * manager's peer-to-peer message path.
 */
package com.zalrolio.common.imsdk.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.imsdk.HandleMessageManager;

public class ExtraDataHandler implements MessageHandler {


    @Override
    public void handle(String message) {
        // Null or empty input is ignored.
        if (!TextUtils.isEmpty(message)) {
            JSONObject body = JSON.parseObject(message);
            String data = body.getString("data");
            HandleMessageManager.getInstance().handleP2pMessage(data);
        }
    }
}
