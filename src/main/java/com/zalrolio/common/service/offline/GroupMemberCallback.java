/*
 * Delivers one member's data to the loader's callback, tagged with the group and user ids captured
 * when the request was made, because the listener receives those ids alongside the body. Non-200
 * or empty responses pass the server code through.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupMember;

class GroupMemberCallback extends JsonCallback<RespGroupMember> {
    final OfflineMessageLoader holder;
    final long groupId;
    final long userId;
    GroupMemberCallback(OfflineMessageLoader helper, long groupId, long userId) {
        this.holder = helper;
        this.groupId = groupId;
        this.userId = userId;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespGroupMember data) {
        if(code == 200 && data != null) {
            this.holder.callback.onGroupMemberLoaded(groupId, userId, data);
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
