/*
 * Starts each main-screen request only while a view is attached. The model gets a callback that
 * holds this presenter, so results reach getView(). createModel supplies MainModelImpl as the
 * model.
 */
package com.zalrolio.module.main.ui.main.mvp;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.main.ui.main.mvp.contract.MainModel;
import com.zalrolio.module.main.ui.main.mvp.contract.MainPresenterContract;
import com.zalrolio.module.main.ui.main.mvp.contract.MainView;

public class MainPresenter extends BasePresenter<MainModel, MainView> implements MainPresenterContract {

    public void fetchToken() {
        // With no view attached, the call is skipped and no request is made.
        if (isViewAttached()) {
            getModel().loadToken(new TokenCallback(this));
        }
    }

    public void fetchUserInfo() {
        if (isViewAttached()) {
            getModel().loadUserInfo(new UserInfoCallback(this));
        }
    }

    public void fetchConfig() {
        if (isViewAttached()) {
            getModel().loadConfig(new LaunchReportCallback(this));
        }
    }

    @Override
    protected MainModelImpl createModel() {
        return new MainModelImpl();
    }

}
