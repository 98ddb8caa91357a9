/*
 * Confirms a user setting update for NotifySettingPresenterImpl. Code 200 with a non-null body
 * calls the argument-free updateUserSettingSuc, other codes go to onError, and onFinish dismisses
 * loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;
import com.facebook.stetho.common.LogUtil;

class UpdateUserSettingCallback extends JsonCallback<RespNull> {
    final NotifySettingPresenterImpl presenter;

    UpdateUserSettingCallback(NotifySettingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, RespNull result) {
        // A 200 code with a null RespNull still takes the error branch.
        if (errorCode == 200 && result != null) {
            presenter.getView().updateUserSettingSuc();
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
