/*
 * Reports app launch by loading the channel config through AppConfigModelImpl. The call is guarded
 * by an attached view and wrapped in a loading indicator that LaunchCallback dismisses.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.LaunchReportView;
import com.zalrolio.module.user.ui.setting.contract.PushSettingsModel;
import com.zalrolio.module.user.ui.setting.contract.SettingModelTag;

public class LaunchPresenterImpl extends BasePresenter<PushSettingsModel,LaunchReportView> implements SettingModelTag {
    @Override
    protected AppConfigModelImpl createModel() {
        return new AppConfigModelImpl();
    }

    public void launchReport() {
        if (isViewAttached()){
            getView().showLoading();
            getModel().loadSettings(new LaunchCallback(this));
        }

    }
}
