/*
 * Presenter for account or phone password login. login returns when no view is attached; otherwise
 * it shows loading, sends the request through AccountLoginRequest, and lets AccountLoginCallback
 * report the outcome.
 */
package com.zalrolio.module.user.ui.account.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.account.contract.LoginMarker;
import com.zalrolio.module.user.ui.account.contract.LoginView;
import com.zalrolio.module.user.ui.account.contract.ThirdLoginPresenter;

public class AccountLoginPresenter extends BasePresenter<ThirdLoginPresenter, LoginView> implements LoginMarker {

    @Override
    protected AccountLoginRequest createModel() {
        return new AccountLoginRequest();
    }

    public void login(String countryCode,String username, String pwd,String loginType) {
        if (isViewAttached()) {
            getView().showLoading();
            // AccountLoginRequest decides whether username is sent as account or phone, based on
            // loginType.
            getModel().loginWithThirdParty(countryCode, username, pwd,loginType, new AccountLoginCallback(this));
        }
    }
}
