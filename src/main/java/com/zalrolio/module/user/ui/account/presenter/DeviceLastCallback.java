/*
 * Reports the last-device lookup started by LoginPresenter.getLastDevice. A 200 code with a parsed
 * RespDeviceLast goes to getDevicesLastSuc, and any other code goes to onError with the server
 * message.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespDeviceLast;

class DeviceLastCallback extends JsonCallback<RespDeviceLast> {

    final LoginPresenter presenter;

    DeviceLastCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, RespDeviceLast deviceLast) {
        if (code == 200 && deviceLast != null) {
            presenter.getView().getDevicesLastSuc(deviceLast);
        } else {
            // Non-200 replies use onError rather than onBusError, so the view gets params and the
            // message but not the code.
            presenter.getView().onError(params,msg);
        }
    }

    @Override
    public void onFailed(Object params, Exception e) {
        presenter.getView().onError(params, e.getMessage());
    }

    @Override
    public void onFinish() {
        // Dismisses the loading indicator that getLastDevice showed.
        presenter.getView().dismissLoading();
    }
}
