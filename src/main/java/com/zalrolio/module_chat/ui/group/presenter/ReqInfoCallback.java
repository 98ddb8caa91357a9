/*
 * Passes a fetched join request to GroupRequestPresenter's view through onGetReqInfoSuc, or
 * reports the error. In either case the loading indicator opened by getJoinRequest is then closed.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.zalrolio.common.bean.RespReqGroupInfo;

import app.net.callback.JsonCallback;

class ReqInfoCallback extends JsonCallback<RespReqGroupInfo> {

    final GroupRequestPresenter presenter;

    ReqInfoCallback(GroupRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int status, String msg, Object code, RespReqGroupInfo result) {

        // Only the status is tested here. The result is passed on without a null check, unlike the
        // two sibling callbacks.
        if (status == 200 ) {
            presenter.getView().onGetReqInfoSuc(result);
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
