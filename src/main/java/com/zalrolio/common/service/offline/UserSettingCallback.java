/*
 * Forwards the user's settings to onUserSettingLoaded when the code is 200 and a body is present.
 * Failures report the fixed code 3: error responses carry the server message and transport
 * failures carry the exception message.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.UserSetting;

class UserSettingCallback extends JsonCallback<UserSetting> {
    final OfflineMessageLoader holder;
    UserSettingCallback(OfflineMessageLoader helper) {
        this.holder = helper;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, UserSetting data) {
        if (code == 200 && data != null) {
            this.holder.callback.onUserSettingLoaded(data);
        } else {
            // The server code is discarded here, and only its message is kept.
            this.holder.callback.onBusError(3, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        this.holder.callback.onBusError(3, e.getMessage());
    }

    @Override
    public void onFinish() {

    }
}
