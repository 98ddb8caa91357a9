/*
 * Passes the token response to the view: refreshToken on a 200 with a body, otherwise onError with
 * the tag and the server message. A failed request goes to onError with the exception message.
 */
package com.zalrolio.module.main.ui.main.mvp;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespToken;

class TokenCallback extends JsonCallback<RespToken> {

    final MainPresenter presenter;

    TokenCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespToken t) {
        if ((code != 200 || t == null)) {
            presenter.getView().onError(tag, msg);
            return;
        }
        presenter.getView().refreshToken(t);
    }

    @Override
    public void onFailed(Object aCase, Exception e) {
        presenter.getView().onError(aCase, e.getMessage());
    }
}
