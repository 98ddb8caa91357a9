/*
 * Presenter on a PasswordChangeModel backed by PasswordChangeRepository. unbindAccount calls the
 * model's setNewPassword with the user id and one password, while bindAccount calls changePassword
 * with an old and a new password. Both need an attached view and show loading first.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.PasswordChangeModel;
import com.zalrolio.module.user.ui.setting.contract.PwdView;
import com.zalrolio.module.user.ui.setting.contract.SettingsTag;

public class ThirdAccountPresenterImpl extends BasePresenter<PasswordChangeModel,PwdView> implements SettingsTag {


    @Override
    protected PasswordChangeRepository createModel() {
        return new PasswordChangeRepository();
    }

    public void unbindAccount(long userId, String oldPassword) {
        if (isViewAttached()){
            getView().showLoading();
            // UpdatePasswordCallback is given the single password passed in.
            getModel().setNewPassword(userId,oldPassword,new UpdatePasswordCallback(this,oldPassword));
        }
    }

    public void bindAccount(long userId,String oldPassword, String newPassword) {
        if (isViewAttached()){
            getView().showLoading();
            // OldPasswordCallback keeps only the new password.
            getModel().changePassword(userId,oldPassword,newPassword,new OldPasswordCallback(this,newPassword));
        }
    }
}
