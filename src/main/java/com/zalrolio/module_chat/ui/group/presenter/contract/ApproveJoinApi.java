/*
 * Model contract for posting an approval decision on a join request. ApproveJoinModel implements
 * it.
 */
package com.zalrolio.module_chat.ui.group.presenter.contract;

import com.zalrolio.common.base.mvp.BaseModel;

import app.net.callback.JsonCallback;

public interface ApproveJoinApi extends BaseModel {
    void approveJoinReq(long groupId, long inviteId, String approve, JsonCallback callback);
}
