/*
 * Handles a RespNull reply for GroupInfoPresenter: it reports onQuitGroupSuc to the view on
 * success, or onBusError with the server code and message otherwise, and onFinish dismisses
 * loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class DismissGroupCallback extends JsonCallback<RespNull> {

    final GroupInfoPresenter presenter;

    DismissGroupCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
        // A 200 with a null body counts as failure and goes to onBusError.
        if (code == 200 && response != null) {
            presenter.getView().onQuitGroupSuc();
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {

    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
