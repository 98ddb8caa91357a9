/*
 * Drives the phone change flow. sendVcode requests a code for the new number, and updatePhone
 * submits it. Both need an attached view, show loading first, and leave reporting and dismissal to
 * their callbacks.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.PrivacyTag;
import com.zalrolio.module.user.ui.setting.contract.SendSmsView;
import com.zalrolio.module.user.ui.setting.contract.SmsModel;

public class PhonePresenterImpl extends BasePresenter<SmsModel,SendSmsView> implements PrivacyTag {
    @Override
    protected PhoneModelImpl createModel() {
        return new PhoneModelImpl();
    }

    public void sendVcode(String newCountryCode, String newPhone) {
        if (isViewAttached()){
            getView().showLoading();
            // SendVcodeCallback reports the RespVCode, or the server code on a business error.
            getModel().sendSmsCode(newCountryCode,newPhone,new SendVcodeCallback(this));
        }
    }

    public void updatePhone(String newCountryCode, String newPhone, String vcode) {
        if (isViewAttached()) {
            getView().showLoading();
            // The callback keeps the new country code and phone, so the view can show them after a
            // 200 response.
            getModel().resetPassword(newCountryCode, newPhone, vcode, new UpdatePhoneCallback(this,newCountryCode,newPhone));
        }
    }
}
