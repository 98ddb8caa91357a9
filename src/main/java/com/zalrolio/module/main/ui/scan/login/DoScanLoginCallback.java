/*
 * Routes the reply to a QR-code status update back to the presenter's view: code 200 reports
 * success, any other code reports a business error, transport failures report an error, and
 * onFinish closes the loading indicator.
 */
package com.zalrolio.module.main.ui.scan.login;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.BaseResult;

class DoScanLoginCallback extends JsonCallback<BaseResult> {
    final ScanLoginPresenter presenter;
    final String token;

    DoScanLoginCallback(ScanLoginPresenter presenter,String UpdateType) {
        this.presenter = presenter;
        // Receives the update_type the presenter sent, so the view learns on success which status
        // change went through.
        token=UpdateType;
    }

    @Override
    public void onResult(boolean success, int code, String message, Object data, BaseResult obj) {
        // Only code picks the branch; the success flag and parsed body are not read.
        if(code == 200) {
            presenter.getView().doScanLoginSuc(token);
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
