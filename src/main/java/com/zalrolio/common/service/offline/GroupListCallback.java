/*
 * Passes a group-list response to the loader's callback together with the append flag fixed when
 * this callback was built. Failures report the fixed code 2 instead of the server code.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupList;

class GroupListCallback extends JsonCallback<RespGroupList> {

    final OfflineMessageLoader holder;
    /**
     * Carried unchanged to onGroupListLoaded and read nowhere else in this class.
     */
    final boolean append;

    GroupListCallback(OfflineMessageLoader helper, boolean append) {
        this.holder = helper;
        this.append = append;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespGroupList data) {
        if (code == 200 && data != null) {
            this.holder.callback.onGroupListLoaded(data, append);
        } else {
            // The server code is dropped, so a 500 response reaches the listener as code 2 with
            // the server's message.
            this.holder.callback.onBusError(2, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        this.holder.callback.onBusError(2, msg);
    }

    @Override
    public void onFinish() {

    }
}
