/*
 * Reports the reply to a group robot query to the RobotPresenter's view. A 200 with a parsed
 * RobotList goes to getRobotInfotSuc; any other code goes to onBusError. A failed request goes to
 * onError, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RobotList;

class RobotInfoCallback extends JsonCallback<RobotList> {
    final RobotPresenter presenter;
    RobotInfoCallback(RobotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RobotList robotList) {
        if (code == 200&&robotList!=null) {
            presenter.getView().getRobotInfotSuc(robotList);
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
