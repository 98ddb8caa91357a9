/*
 * Completes a logout request. Code 200 calls onLogoutSuc without reading the body, other codes
 * make no view call, and onFinish dismisses loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class LogoutCallback extends JsonCallback<RespNull> {
    final LogoutPresenterImpl presenter;

    LogoutCallback(LogoutPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, RespNull result) {
        if(errorCode == 200){
            presenter.getView().onLogoutSuc();
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        // A failure reaches the view as business error 1001 with a fixed message, not the
        // exception text.
        presenter.getView().onBusError(1001,"logout error");
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
