/*
 * Model contract behind GroupRequestPresenter: submit a join request, fetch group info, or fetch
 * one join request. Each answers through a JsonCallback.
 */
package com.zalrolio.module_chat.ui.group.presenter.contract;

import com.zalrolio.common.base.mvp.BaseModel;

import app.net.callback.JsonCallback;

public interface GroupRequestApi extends BaseModel {
    void joinGroup(long groupId, long inviteId, String joinWay, String message, JsonCallback callback);

    void getGroupInfo(long groupId, JsonCallback callback);

    void getJoinRequest(long groupId, long inviteId,JsonCallback callback);
}
