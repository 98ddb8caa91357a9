/*
 * Presenter for the user main screen. Its only override, createModel, returns a new MainModelImpl,
 * and UserFragment gets an instance through createPresenter.
 */
package com.zalrolio.module.user.ui.main.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.main.presenter.contract.MainContractMarker;
import com.zalrolio.module.user.ui.main.presenter.contract.MainModel;
import com.zalrolio.module.user.ui.main.presenter.contract.MainView;

public class MainPresenter extends BasePresenter<MainModel, MainView> implements MainContractMarker {

    @Override
    protected MainModel createModel() {
        return new MainModelImpl();
    }
}
