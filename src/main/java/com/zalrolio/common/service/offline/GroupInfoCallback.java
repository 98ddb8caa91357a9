/*
 * Delivers a group-info response to the owning loader's callback, keyed by the group id captured
 * at construction. The body is passed on without being inspected, and other error codes are
 * forwarded as they came.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroup;

class GroupInfoCallback extends JsonCallback<RespGroup> {
    final OfflineMessageLoader holder;
    /**
     * The id the listener receives with the result, since this class never reads an id from the
     * response.
     */
    final long groupId;
    GroupInfoCallback(OfflineMessageLoader helper, long groupId) {
        this.holder = helper;
        this.groupId = groupId;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, RespGroup data) {
        if (code == 200) {
            this.holder.callback.onGroupLoaded(groupId, data);
        } else if (code == -801) {
            this.holder.callback.onGroupLoaded(groupId, null);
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
