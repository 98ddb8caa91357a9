/*
 * Returns a user's details, fetched by UserContactPresenter.getUser, to the view.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespUserDetail;

class UserDetailCallback extends JsonCallback<RespUserDetail> {
    final UserContactPresenter presenter;

    UserDetailCallback(UserContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespUserDetail bean) {
        // Code 200 and a non-null bean are both required; otherwise the code and message go to
        // onBusError.
        if (code == 200 && bean != null) {
            presenter.getView().getUserSuc(bean);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object o, Exception e) {
        presenter.getView().onError(o, msg);
    }

    @Override
    public void onFinish() {
        // Pairs with the showLoading call in getUser.
        presenter.getView().dismissLoading();
    }
}
