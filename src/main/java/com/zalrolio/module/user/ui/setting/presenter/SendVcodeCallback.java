/*
 * Reports the result of sending a verification code. A 200 response with a body calls sendSmsSuc
 * with the RespVCode, other codes go to onBusError, network failures go to onError, and onFinish
 * dismisses loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespVCode;

class SendVcodeCallback extends JsonCallback<RespVCode> {
    final PhonePresenterImpl presenter;

    SendVcodeCallback(PhonePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, RespVCode result) {
        if(errorCode == 200 && result != null){
            presenter.getView().sendSmsSuc(result);
        }else{
            // The numeric server code is passed along, so the view can tell business errors apart
            // from network failures.
            presenter.getView().onBusError(errorCode,error);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag,msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
