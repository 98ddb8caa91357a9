/*
 * Presenter for push and user notification settings. Each method checks that a view is attached,
 * shows loading, and calls the model with a callback that reports to the view and dismisses
 * loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.NotifyTag;
import com.zalrolio.module.user.ui.setting.contract.NotificationModel;
import com.zalrolio.module.user.ui.setting.contract.PushSettingsView;
import com.facebook.stetho.common.LogUtil;

public class NotifySettingPresenterImpl extends BasePresenter<NotificationModel, PushSettingsView> implements NotifyTag {
    @Override
    protected NotifySettingModelImpl createModel() {
        return new NotifySettingModelImpl();
    }

    public void updateUserSetting(String key, int value) {
        // Logs the attachment state before the check, so a skipped request still leaves a log
        // line.
        LogUtil.e("dev" + isViewAttached());
        if (isViewAttached()) {
            getView().showLoading();
            // UpdateUserSettingCallback keeps no key or value, so the view's success call carries
            // nothing about what changed.
            getModel().setNotifyState(key, value, new UpdateUserSettingCallback(this));
        }
    }

    public void updatePushSettings(String key, int value) {
        if (isViewAttached()) {
            getView().showLoading();
            // Key and value travel in the callback, so the view can apply the change after the
            // server returns 200.
            getModel().setNotifyStatus(key, value, new UpdatePushSettingCallback(this, key, value));
        }
    }

    public void getPushSettings2(long id) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().queryNotify(id, new GetPushSettingCallback(this));
        }
    }

}
