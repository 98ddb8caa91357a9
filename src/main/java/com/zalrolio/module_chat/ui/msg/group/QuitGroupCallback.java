/*
 * Reports a RespNull reply to the GroupInfoPresenter's view: onQuitGroupSuc when the code is 200
 * and a body was parsed, onBusError with the code and message otherwise.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class QuitGroupCallback extends JsonCallback<RespNull> {

    final GroupInfoPresenter presenter;

    QuitGroupCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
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
        // Clears the loading the presenter showed before sending.
        presenter.getView().dismissLoading();
    }
}
