/*
 * Reports the result of submitting a join request to GroupRequestPresenter's view. On success the
 * parsed RespGroupReq goes to onReqGroupSuc. Failures go to onBusError or onError, and loading
 * then closes.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.zalrolio.common.bean.RespGroupReq;

import app.net.callback.JsonCallback;

class JoinGroupCallback extends JsonCallback<RespGroupReq> {

    final GroupRequestPresenter presenter;

    JoinGroupCallback(GroupRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int status, String msg, Object code, RespGroupReq result) {
        // Both a 200 status and a non-null body are required, so a 200 reply with an empty body
        // still ends in onBusError.
        if (status == 200 && result != null) {
            presenter.getView().onReqGroupSuc(result);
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
        presenter.getView().dismissLoading();
    }
}
