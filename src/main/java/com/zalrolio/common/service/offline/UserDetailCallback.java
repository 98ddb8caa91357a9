/*
 * Forwards user details to the loader's callback, together with the request tag read as a String.
 * Error responses keep the server code, while a transport failure is reported as code -1 with the
 * exception's message.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUserDetail;

class UserDetailCallback extends JsonCallback<RespUserDetail> {
    final OfflineMessageLoader holder;
    UserDetailCallback(OfflineMessageLoader helper) {
        this.holder = helper;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespUserDetail data) {
        if (code == 200 && data != null) {
            // The tag must be a String or null; any other type makes the cast throw
            // ClassCastException.
            this.holder.callback.onUserDetailLoaded(data, (String) tag);
        } else {
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        // -1 separates a transport failure from server error codes, and the text comes from the
        // exception rather than from a response.
        this.holder.callback.onBusError(-1, e.getMessage());
    }

    @Override
    public void onFinish() {

    }
}
