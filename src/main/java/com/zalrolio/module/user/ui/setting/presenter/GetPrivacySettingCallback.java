/*
 * Passes fetched privacy settings to the view of the UserSettingPresenter. Non-200 codes or a null
 * body go to onError, and onFinish dismisses the loading indicator.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.PrivacySetting;
import com.facebook.stetho.common.LogUtil;

class GetPrivacySettingCallback extends JsonCallback<PrivacySetting> {
    final UserSettingPresenter presenter;

    GetPrivacySettingCallback(UserSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, PrivacySetting result) {
        if (errorCode == 200 && result != null) {
            presenter.getView().getPrivacySuc(result);
            // Logs the error string even on success, where it accompanies a 200 code.
            LogUtil.e("dev" + error);
        } else {
            presenter.getView().onError(tag, error);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
