/*
 * Handles acknowledgements for sent messages. When the "data" object lacks receiver_msg_ids, the
 * frame is treated as a single-chat ack and mapped to code 1 or 2, like the send-ack handler but
 * passing false. In every case the frame's "ack" id is then posted as EVENT_NOTICE_MSG_REPLY.
 */
package com.zalrolio.common.imsdk.handler;

import app.util.EventBusUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.P2pAckMsg;
import com.zalrolio.common.imsdk.HandleMessageManager;

public class ReceiptAckHandler implements MessageHandler {

    @Override
    public void handle(String message) {
        JSONObject body = JSON.parseObject(message);
        JSONObject data = body.getJSONObject("data");
        if (!data.containsKey("receiver_msg_ids")) {
            //单聊消息ACK
            P2pAckMsg messageBean = JSON.parseObject(message, P2pAckMsg.class);
            if (TextUtils.equals("OK", messageBean.getStatus())) {
                HandleMessageManager.getInstance().handleP2pAck(messageBean, 1, false);
            } else {
                HandleMessageManager.getInstance().handleP2pAck(messageBean, 2, false);
            }
        }
        long msgId = body.getLong("ack");
        EventBusUtils.postEvent(new Event("EVENT_NOTICE_MSG_REPLY", msgId));
    }

}
