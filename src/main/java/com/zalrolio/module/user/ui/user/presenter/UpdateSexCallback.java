/*
 * Handles the reply to a sex update. A 200 code with a non-null body passes the value sent to
 * updateSexSuc. Any other reply goes to onBusError with the code pair, and a transport failure
 * goes to onError. onFinish hides the loading indicator.
 */
package com.zalrolio.module.user.ui.user.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class UpdateSexCallback extends JsonCallback<RespNull> {
    final UserProfilePresenter presenter;
    final String sex;

    UpdateSexCallback(UserProfilePresenter presenter, String sex) {
        this.presenter = presenter;
        this.sex = sex;
    }

    @Override
    public void onResult(boolean result, int rspCode, String code, Object tag, RespNull data) {
        if (rspCode == 200 && data != null) {
            presenter.getView().updateSexSuc(sex);
        } else {
            presenter.getView().onBusError(rspCode,code);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
