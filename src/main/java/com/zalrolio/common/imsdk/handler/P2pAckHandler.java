/*
 * Turns a direct-message send acknowledgement into a manager call with code 1 when the status is
 * "OK" and code 2 otherwise, always passing true.
 */
package com.zalrolio.common.imsdk.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.bean.P2pAckMsg;
import com.zalrolio.common.imsdk.HandleMessageManager;

public class P2pAckHandler implements MessageHandler {

    @Override
    public void handle(String message) {
        P2pAckMsg messageBean = JSON.parseObject(message, P2pAckMsg.class);
        // TextUtils.equals accepts a null status, which then takes the code 2 branch.
        if (TextUtils.equals("OK", messageBean.getStatus())) {
            HandleMessageManager.getInstance().handleP2pAck(messageBean, 1, true);
        } else {
            HandleMessageManager.getInstance().handleP2pAck(messageBean, 2, true);
        }
    }
}
