/*
 * Runs as an IntentService, so intents are handled one at a time on a worker thread. Ten seconds
 * after a peer-to-peer send it reads that message's ack flag from ChatAckPrefs. If the flag is
 * still 1, it hands a P2pAckMsg to HandleMessageManager.handleP2pAckFailed, then marks the ack.
 */
package com.zalrolio.common.imsdk;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.P2pAckMsg;
import com.facebook.stetho.common.LogUtil;

import app.util.ChatAckPrefs;
import app.util.TimeUtils;

public class CheckMessageService extends IntentService {


    public CheckMessageService() {
        super("CheckMessageService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A missing extra yields 0.
        long msgId = intent.getLongExtra("ack", 0);
        try {
            // Queued intents wait behind this sleep, so several pending checks run ten seconds
            // apart.
            Thread.sleep(10000);
            LogUtil.i("onHandleWork time" + TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            if (ChatAckPrefs.getChatAck(BaseApplication.getApplication(), msgId) == 1) {
                P2pAckMsg p2pAckMsg = new P2pAckMsg();
                p2pAckMsg.setAck(msgId);
                HandleMessageManager.getInstance().handleP2pAckFailed(p2pAckMsg);
            }

            ChatAckPrefs.markChatAck(BaseApplication.getApplication(), msgId);
            Log.d("rowan", "onHandleWork: "+msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
