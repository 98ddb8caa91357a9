/*
 * Confirms a push setting update for NotifySettingPresenterImpl. Code 200 with a non-null body
 * passes the stored key and value to the view's updatePushSettings, and other codes go to onError;
 * onFinish dismisses loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;
import com.facebook.stetho.common.LogUtil;

class UpdatePushSettingCallback extends JsonCallback<RespNull> {
    final NotifySettingPresenterImpl presenter;
    /**
     * Held from the request so that the view applies exactly the value that was sent once the
     * server accepts it.
     */
    final String key;
    final int value;

    UpdatePushSettingCallback(NotifySettingPresenterImpl presenter, String key, int value) {
        this.presenter = presenter;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, RespNull result) {
        if (errorCode == 200 && result != null) {
            presenter.getView().updatePushSettings(key, value);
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
