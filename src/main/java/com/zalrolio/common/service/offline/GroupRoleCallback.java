/*
 * Forwards a group-role response to the loader's callback under the group id stored at
 * construction. A non-200 code or a missing body is passed to onBusError with the server code and
 * message unchanged.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupRole;

class GroupRoleCallback extends JsonCallback<RespGroupRole> {

    final OfflineMessageLoader holder;
    final long groupId;
    GroupRoleCallback(OfflineMessageLoader helper, long groupId) {
        this.holder = helper;
        this.groupId = groupId;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespGroupRole data) {
        // A 200 response with a null body is treated as an error, not as an empty role set.
        if(code == 200 && data != null) {
            this.holder.callback.onGroupRoleLoaded(groupId, data);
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
