/*
 * Starts logout when a view is attached, showing loading first. LogoutCallback reports the outcome
 * to the view and dismisses the loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.LogoutModel;
import com.zalrolio.module.user.ui.setting.contract.LogoutView;
import com.zalrolio.module.user.ui.setting.contract.ViewTag;

public class LogoutPresenterImpl extends BasePresenter<LogoutModel,LogoutView> implements ViewTag {
    @Override
    protected LogoutModelImpl createModel() {
        return new LogoutModelImpl();
    }

    public void logout() {
        if (isViewAttached()){
            getView().showLoading();
            getModel().logout(new LogoutCallback(this));
        }
    }
}
