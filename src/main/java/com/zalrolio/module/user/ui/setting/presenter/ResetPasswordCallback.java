/*
 * Reports the reset reply to the PasswordPresenter's view. Code 200 calls resetPwdSuc with the
 * password kept from the request, other codes go to onBusError, onFailed reports through onError,
 * and onFinish hides loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespNull;

class ResetPasswordCallback extends JsonCallback<RespNull> {
    final PasswordPresenter presenter;
    final String password;

    ResetPasswordCallback(PasswordPresenter presenter, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void onResult(boolean success, int retCode, String retMsg, Object action, RespNull resp) {
        // Only the code is checked here, so a 200 with a null body still counts as success.
        if (retCode == 200) {
            presenter.getView().resetPwdSuc(password);
        } else {
            presenter.getView().onBusError(retCode, retMsg);
        }
    }

    @Override
    public void onFailed(Object action, Exception e) {
        presenter.getView().onError(action, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
