/*
 * Reports the third-party login started by loginThird. A 200 code with a parsed user goes to
 * getAuthThirdUsersSuc, and any other code goes to onError with the server message.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUser;

class ThirdLoginCallback extends JsonCallback<RespUser> {

    final LoginPresenter presenter;

    ThirdLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, RespUser respUser) {
        if (code == 200 && respUser != null) {
            presenter.getView().getAuthThirdUsersSuc(respUser);
        } else {
            presenter.getView().onError(params,msg);
        }
    }

    @Override
    public void onFailed(Object params, Exception e) {
        // Transport failures reach onError with the exception message.
        presenter.getView().onError(params, e.getMessage());
    }

    @Override
    public void onFinish() {
        // Dismisses the loading indicator that loginThird showed.
        presenter.getView().dismissLoading();
    }
}
