/*
 * Passes the user fetched by loadUserInfo to getUserInfoSuc when the code is 200 and a body
 * exists. Any other code, a missing body or a failed request goes to the view's onError.
 */
package com.zalrolio.module.main.ui.main.mvp;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.User;

class UserInfoCallback extends JsonCallback<User> {

    UserInfoCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    final MainPresenter presenter;

    @Override
    public void onFinish() {

    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, User t) {

        if ((code != 200 || t == null)) {
            presenter.getView().onError(tag, msg);
            return;
        }
        presenter.getView().getUserInfoSuc(t);
    }

    @Override
    public void onFailed(Object aCase, Exception e) {
        presenter.getView().onError(aCase, e.getMessage());
    }

}
