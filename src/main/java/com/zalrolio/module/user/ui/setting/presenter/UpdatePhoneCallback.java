/*
 * Completes a phone number change. Code 200 calls updatePhoneSuc with the country code and phone
 * kept from the request, other codes go to onBusError, network failures go to onError, and
 * onFinish dismisses loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class UpdatePhoneCallback extends JsonCallback<RespNull> {
    final PhonePresenterImpl presenter;
    final String countryCode;
    final String phone;

    UpdatePhoneCallback(PhonePresenterImpl presenter, String countryCode, String phone) {
        this.presenter = presenter;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, RespNull result) {
        // Only the code is checked; the RespNull body is never read.
        if(errorCode == 200 ){
            presenter.getView().updatePhoneSuc(countryCode,phone);
        }else{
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
