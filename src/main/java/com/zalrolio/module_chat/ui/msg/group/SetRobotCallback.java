/*
 * Maps the reply to a robot update onto the RobotPresenter's view. A 200 with a parsed body calls
 * setRobotSuc; other replies go to onBusError. A failed request goes to onError, and onFinish
 * dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class SetRobotCallback extends JsonCallback<RespNull> {
    final RobotPresenter presenter;
    SetRobotCallback(RobotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull respNull) {
        if (code == 200&&respNull!=null) {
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
