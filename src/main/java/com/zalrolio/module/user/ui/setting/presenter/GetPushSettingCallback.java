/*
 * Passes fetched push settings to the NotifySettingPresenterImpl view through getPushSettings.
 * Non-200 codes or a null NotifySetting go to onError, and onFinish dismisses loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.module.user.bean.NotifySetting;
import com.facebook.stetho.common.LogUtil;

class GetPushSettingCallback extends JsonCallback<NotifySetting> {
    final NotifySettingPresenterImpl presenter;

    GetPushSettingCallback(NotifySettingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, NotifySetting result) {
        if (errorCode == 200 && result != null) {
            presenter.getView().getPushSettings(result);
            // Logs the error string after delivery, on the success path.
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
