/*
 * Reports the reply to the all-robots query to the RobotPresenter's view. A 200 with a parsed
 * RobotList goes to getRobotListSuc; other codes go to onBusError. A failed request goes to
 * onError, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RobotList;

class RobotListCallback extends JsonCallback<RobotList> {
    final RobotPresenter presenter;
    RobotListCallback(RobotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RobotList respGroup) {
        if (code == 200&&respGroup!=null) {
            presenter.getView().getRobotListSuc(respGroup);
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
