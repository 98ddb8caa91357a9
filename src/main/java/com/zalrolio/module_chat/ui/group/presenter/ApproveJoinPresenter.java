/*
 * Starts an approval request for an ApproveJoinView. The ApproveJoinCallback it builds later
 * reports the outcome and hides the loading indicator.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;

import com.zalrolio.module_chat.ui.group.presenter.contract.ApproveJoinApi;
import com.zalrolio.module_chat.ui.group.presenter.contract.ApproveJoinContract;
import com.zalrolio.module_chat.ui.group.presenter.contract.ApproveJoinView;

public class ApproveJoinPresenter extends BasePresenter<ApproveJoinApi, ApproveJoinView> implements ApproveJoinContract {
    @Override
    protected ApproveJoinModel createModel() {
        return new ApproveJoinModel();
    }

    public void approveJoin(long groupId,long inviteId, String approve) {
        // With no view attached, nothing runs: no loading indicator is shown and no request or
        // callback is created, because the callback reaches the view through getView().
        if (isViewAttached()) {
            getView().showLoading();
            getModel().approveJoinReq(groupId, inviteId, approve, new ApproveJoinCallback(this, inviteId, approve));
        }
    }
}
