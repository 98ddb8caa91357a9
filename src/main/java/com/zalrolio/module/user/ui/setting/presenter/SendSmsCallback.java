/*
 * Forwards the reply to an SMS code request to the PasswordPresenter's view. A 200 code with a
 * non-null RespVCode goes to sendSmsSuc, and anything else goes to onBusError with the code and
 * message.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespVCode;

class SendSmsCallback extends JsonCallback<RespVCode> {
    final PasswordPresenter presenter;

    SendSmsCallback(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int retCode, String retMsg, Object action, RespVCode resp) {
        if (retCode == 200 && resp != null) {
            presenter.getView().sendSmsSuc(resp);
        } else {
            presenter.getView().onBusError(retCode, retMsg);
        }

    }

    @Override
    public void onFailed(Object action, Exception e) {
        // Failures that reach onFailed are reported through onError rather than onBusError, since
        // no server code is at hand.
        presenter.getView().onError(action, msg);

    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
