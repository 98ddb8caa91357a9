/*
 * Handles a group-member list response. On success the list goes to the loader's callback under
 * the stored group id. On an error response or a transport failure, ChatHelper's member hash for
 * that group is cleared first.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupMembers;
import com.zalrolio.common.utils.helper.ChatHelper;

class GroupMembersCallback extends JsonCallback<RespGroupMembers> {
    final OfflineMessageLoader holder;
    final long groupId;
    GroupMembersCallback(OfflineMessageLoader helper, long groupId) {
        this.holder = helper;
        this.groupId = groupId;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespGroupMembers data) {
        if(code == 200 && data != null) {
            this.holder.callback.onGroupMembersLoaded(groupId, data);
        } else {
            // The clear is called before onBusError, so it has already been requested by the time
            // the listener handles the error.
            ChatHelper.clearGroupMemberHash(groupId);
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        // A transport failure clears the hash too, but reports nothing to the listener.
        ChatHelper.clearGroupMemberHash(groupId);
    }

    @Override
    public void onFinish() {

    }
}
