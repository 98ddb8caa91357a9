/*
 * Turns the auth reply for AccountLoginPresenter into view calls. A 200 code with a parsed user
 * calls loginSuccess. Any other code goes to onBusError with the server's code and message.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUser;

class AccountLoginCallback extends JsonCallback<RespUser> {

    final AccountLoginPresenter presenter;

    AccountLoginCallback(AccountLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, RespUser respUser) {
        if (code == 200 && respUser != null) {
            presenter.getView().loginSuccess(respUser);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object params, Exception e) {
        // Transport failures reach onError with the exception message instead of a server code.
        presenter.getView().onError(params, e.getMessage());
    }

    @Override
    public void onFinish() {
        // Dismisses the loading indicator that AccountLoginPresenter.login showed.
        presenter.getView().dismissLoading();
    }
}
