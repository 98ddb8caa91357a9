/*
 * Drives three group-join operations for a GroupRequestView. Each public method shows loading and
 * hands the model a callback bound to this presenter. That callback later reports the result or
 * error to the view and dismisses loading.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;

import com.zalrolio.module_chat.ui.group.presenter.contract.GroupRequestApi;
import com.zalrolio.module_chat.ui.group.presenter.contract.GroupRequestContract;
import com.zalrolio.module_chat.ui.group.presenter.contract.GroupRequestView;

public class GroupRequestPresenter extends BasePresenter<GroupRequestApi, GroupRequestView> implements GroupRequestContract {
    @Override
    protected GroupRequestModel createModel() {
        return new GroupRequestModel();
    }

    public void joinGroup(long groupId,long inviteId, String joinWay, String message) {
        // Guards showLoading and the request, so nothing is sent while the view is detached. The
        // other two methods repeat the same pattern.
        if (isViewAttached()) {
            getView().showLoading();
            getModel().joinGroup(groupId, inviteId, joinWay, message, new JoinGroupCallback(this));
        }
    }

    public void getGroupInfo(long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getGroupInfo(groupId, new GroupInfoCallback(this));
        }
    }

    public void getJoinRequest(long groupId, long inviteId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getJoinRequest(groupId, inviteId, new ReqInfoCallback(this));
        }
    }
}
