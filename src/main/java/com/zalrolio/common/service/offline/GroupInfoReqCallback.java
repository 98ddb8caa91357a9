/*
 * Forwards a RespReqGroupInfo response to the loader's callback when the code is 200 and a body is
 * present. Every other result goes to onBusError with the server's own code and message, for
 * example a 404 arrives as 404.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespReqGroupInfo;

class GroupInfoReqCallback extends JsonCallback<RespReqGroupInfo> {

    final OfflineMessageLoader holder;

    GroupInfoReqCallback(OfflineMessageLoader helper) {
        this.holder = helper;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespReqGroupInfo data) {
        if (code == 200 && data != null) {
            this.holder.callback.onReqGroupInfoLoaded(data);
        } else {
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {

    }

    @Override
    public void onFinish() {

    }
}
