/*
 * Loads and updates settings for a view that implements PrivacySettingView, using a
 * PrivacyModelImpl as its UserSettingModel. Each action shows loading and returns early when no
 * view is attached, and replies go to callback objects built around this presenter.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.PrivacySettingView;
import com.zalrolio.module.user.ui.setting.contract.UserSettingModel;
import com.zalrolio.module.user.ui.setting.contract.UserSettingTag;

public class UserSettingPresenter extends BasePresenter<UserSettingModel, PrivacySettingView> implements UserSettingTag {

    public void loadPushSettings() {
        if (!isViewAttached()) return;
        getView().showLoading();
        getModel().fetchPushSettings(new GetPrivacySettingCallback(this));
    }

    @Override
    protected PrivacyModelImpl createModel() {
        return new PrivacyModelImpl();
    }

    public void updatePushSettings(String key, int value) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // The key and value travel with the callback so the view can be told which setting changed
        // and to what.
        getModel().updatePushSettings(key, value, new UpdatePrivacySettingCallback(this, key, value));
    }
}
