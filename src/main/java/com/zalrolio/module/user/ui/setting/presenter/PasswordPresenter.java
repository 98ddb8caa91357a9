/*
 * Drives the SMS password-reset flow. Each action shows a loading indicator, calls the
 * PasswordRepository model, and hands the reply to a callback that updates the view and dismisses
 * loading. Both actions return without doing anything when no view is attached.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.PasswordModel;
import com.zalrolio.module.user.ui.setting.contract.PasswordTag;
import com.zalrolio.module.user.ui.setting.contract.PasswordView;

public class PasswordPresenter extends BasePresenter<PasswordModel, PasswordView> implements PasswordTag {
    @Override
    protected PasswordRepository createModel() {
        return new PasswordRepository();
    }

    public void sendSmsCode(String countryCode, String phone) {
        if (!isViewAttached()) return;
        getView().showLoading();
        getModel().sendSmsCode(countryCode, phone, new SendSmsCallback(this));
    }

    public void resetPassword(String password, String vcode, String countryCode, String phone) {
        if (!isViewAttached()) return;
        getView().showLoading("重置中");
        // The plain password goes to the callback so that resetPwdSuc can hand it back to the
        // view.
        getModel().resetPassword(password, vcode, countryCode, phone, new ResetPasswordCallback(this, password));
    }
}
