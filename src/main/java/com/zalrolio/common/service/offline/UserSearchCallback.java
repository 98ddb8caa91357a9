/*
 * Passes a user-search response, together with its append flag, to onUserSearchLoaded. Every
 * failure is reported as the fixed code 1, whether the server returned an error or the request
 * failed in transport.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUserSearch;

class UserSearchCallback extends JsonCallback<RespUserSearch> {

    final OfflineMessageLoader holder;
    /**
     * Handed unchanged to the listener with each successful result.
     */
    final boolean append;
    UserSearchCallback(OfflineMessageLoader helper, boolean append) {
        this.holder = helper;
        this.append = append;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespUserSearch data) {
        if (code == 200 && data != null) {
            this.holder.callback.onUserSearchLoaded(data, append);
        } else {
            // The server code is replaced by 1, so a 403 reaches the listener as code 1.
            this.holder.callback.onBusError(1, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        this.holder.callback.onBusError(1, msg);
    }

    @Override
    public void onFinish() {
    }
}
