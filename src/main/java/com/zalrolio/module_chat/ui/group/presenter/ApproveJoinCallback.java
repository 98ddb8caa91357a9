/*
 * Sends the server's reply to a join-request approval to the view of the ApproveJoinPresenter that
 * created this callback. The invite id and approve value are passed along so the view can tell
 * which request was settled.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.zalrolio.common.bean.BaseResult;

import app.net.callback.JsonCallback;

class ApproveJoinCallback extends JsonCallback<BaseResult> {

    final long inviteId;

    final String approve;
    final ApproveJoinPresenter presenter;

    ApproveJoinCallback(ApproveJoinPresenter presenter, long inviteId, String approve) {
        this.presenter = presenter;
        this.inviteId = inviteId;
        this.approve = approve;
    }

    @Override
    public void onResult(boolean success, int status, String msg, Object code, BaseResult result) {
        // Status 200 reports success only. Status -812 reports success and also shows the error
        // message. Any other status is only a business error.
        if (status == 200) {
            presenter.getView().onReqGroupCheckSuc(inviteId, approve);
        } else if (status == -812){
            presenter.getView().onReqGroupCheckSuc(inviteId, approve);
            presenter.getView().onBusError(status, msg);
        } else {
            presenter.getView().onBusError(status, msg);
        }

    }

    @Override
    public void onFailed(Object o, Exception exception) {
        presenter.getView().onError(o, exception.getMessage());
    }

    @Override
    public void onFinish() {
        // Closes the loading indicator that ApproveJoinPresenter.approveJoin opened.
        presenter.getView().dismissLoading();
    }
}
