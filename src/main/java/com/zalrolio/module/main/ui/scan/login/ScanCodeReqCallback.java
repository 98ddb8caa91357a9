/*
 * Routes the reply to the scan request back to the presenter's view: code 200 passes both tokens
 * to scanLoginReqSuc, any other code reports a business error, transport failures report an error,
 * and onFinish closes the loading indicator.
 */
package com.zalrolio.module.main.ui.scan.login;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.BaseResult;

class ScanCodeReqCallback extends JsonCallback<BaseResult> {
    final ScanCodePresenter presenter;
    final String token;
    final String reqToken;

    ScanCodeReqCallback(ScanCodePresenter presenter,String UpdateType,String reqtoken) {
        this.presenter = presenter;
        // Holds the qr_token the presenter passed, despite the parameter name.
        token=UpdateType;
        // Passed through untouched; it is never sent to the server.
        reqToken=reqtoken;
    }

    @Override
    public void onResult(boolean success, int code, String message, Object data, BaseResult obj) {
        // Only code picks the branch; the success flag and parsed body are not read.
        if(code == 200) {
            presenter.getView().scanLoginReqSuc(token,reqToken);
        }else {
            presenter.getView().onBusError(code, message);
        }
    }

    @Override
    public void onFailed(Object data, Exception e) {
        presenter.getView().onError(data, e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
