/*
 * Forwards a group-setting response to onGroupSettingLoaded under the group id stored at
 * construction. A non-200 code or a missing body goes to onBusError with the server's code and
 * message as received.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupSetting;

class GroupSettingCallback extends JsonCallback<RespGroupSetting> {
    final OfflineMessageLoader holder;
    final long groupId;
    GroupSettingCallback(OfflineMessageLoader helper, long groupId) {
        this.holder = helper;
        this.groupId = groupId;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespGroupSetting data) {
        // Both conditions must hold; a 200 with no body reaches the listener as an error that
        // carries code 200.
        if(code == 200 && data != null) {
            this.holder.callback.onGroupSettingLoaded(groupId, data);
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
