/*
 * Reports the password change from AccountInfoPresenter.setPassword.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUser;

class SetPasswordCallback extends JsonCallback<RespUser> {

    final AccountInfoPresenter presenter;
    final String password;

    SetPasswordCallback(AccountInfoPresenter presenter,String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, RespUser respUser) {
        // Success depends only on the code: a 200 calls setPwdSuc even when no user was parsed.
        // The password passed back is the one kept from the request.
        if (code == 200) {
            presenter.getView().setPwdSuc(password);
        } else {
            // Other codes reach onBusError with the server's code and message.
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object params, Exception e) {
        presenter.getView().onError(params, e.getMessage());
    }

    @Override
    public void onFinish() {
        // Dismisses the loading indicator that setPassword showed.
        presenter.getView().dismissLoading();
    }
}
