/*
 * Starts a blacklist fetch when a view is attached. It shows loading, then hands the model a
 * BlacklistCallback that reports back to this presenter's view and closes the loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.BlacklistTag;
import com.zalrolio.module.user.ui.setting.contract.BlacklistView;
import com.zalrolio.module.user.ui.setting.contract.PrivacyModel;

public class BlacklistPresenterImpl extends BasePresenter<PrivacyModel,BlacklistView> implements BlacklistTag {
    @Override
    protected BlacklistModelImpl createModel() {
        return new BlacklistModelImpl();
    }

    //获取黑名单列表
    public void getBlacklist(long id) {
        // With no attached view, nothing is shown and no request is sent.
        if (isViewAttached()){
            getView().showLoading();
            getModel().getPrivacy(id,new BlacklistCallback(this));
        }
    }
}
