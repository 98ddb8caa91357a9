/*
 * Reports the SMS code request. A 200 code with a body calls sendMsgSuc with the phone and country
 * code captured at send time plus the response. Any other code goes to onError with the server
 * message.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespVCode;

class SendVCodeCallback extends JsonCallback<RespVCode> {

    final LoginPresenter presenter;
    /**
     * Captured in the constructor because the view needs them next to the response.
     */
    final String phone;
    final String countryCode;

    SendVCodeCallback(LoginPresenter presenter,String phone,String countryCode) {
        this.presenter = presenter;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, RespVCode resp) {
        if (code == 200 && resp != null) {
            presenter.getView().sendMsgSuc(phone,countryCode,resp);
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
        // Dismisses the loading indicator that sendVCode showed.
        presenter.getView().dismissLoading();
    }
}
