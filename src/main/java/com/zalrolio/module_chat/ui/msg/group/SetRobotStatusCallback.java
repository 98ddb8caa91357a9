/*
 * Maps the reply to a robot deletion onto the RobotPresenter's view. It reports success, business
 * errors and failures, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class SetRobotStatusCallback extends JsonCallback<RespNull> {
    final RobotPresenter presenter;
    SetRobotStatusCallback(RobotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull respNull) {
        // Only the code decides success here, so a 200 with an empty or unparsed body still
        // reaches setRobotSuc.
        if (code == 200) {
            presenter.getView().setRobotSuc();
        } else {
            presenter.getView().onBusError(code, msg);
        }

    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
