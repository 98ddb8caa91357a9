/*
 * Handles the session-latest-message response using the ack convention. Code 0 with a body goes to
 * onSessionMsgLoaded, and any other code, a null body or a transport failure goes to onBusError.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.AckCallback;

import com.zalrolio.common.bean.RespSessionMsg;

class SessionMsgCallback extends AckCallback<RespSessionMsg> {
    final OfflineMessageLoader holder;

    SessionMsgCallback(OfflineMessageLoader helper) {
        this.holder = helper;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespSessionMsg data) {
        // Unlike the JSON callbacks, which require 200, success here is code 0.
        if(code == 0 && data != null) {
            this.holder.callback.onSessionMsgLoaded(data);
        } else {
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        this.holder.callback.onBusError(code, msg);
    }

    @Override
    public void onFinish() {

    }
}
