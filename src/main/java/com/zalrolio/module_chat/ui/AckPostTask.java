/*
 * Runnable that hands a broadcast acknowledgement to HandleMessageManager away from the caller's
 * thread, tagging it with the send time kept by the BroadcastAckCallback that created it.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.bean.BroadCastAckMsg;
import com.zalrolio.common.imsdk.HandleMessageManager;

class AckPostTask implements Runnable {
    final BroadcastAckCallback outer;
    final BroadCastAckMsg msg;

    AckPostTask(BroadcastAckCallback outer, BroadCastAckMsg broadCastAckMsg) {
        this.outer = outer;
        msg = broadCastAckMsg;
    }

    @Override
    public void run() {
        HandleMessageManager.getInstance().handleBroadcastAck(msg, outer.time, 1);
    }
}
