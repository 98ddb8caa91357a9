/*
 * Presenter for the account info screens. Each public method returns at once when no view is
 * attached. Otherwise it shows loading, calls AccountInfoRequest through the model interface, and
 * passes a callback that reports back to the view and dismisses the loading indicator.
 */
package com.zalrolio.module.user.ui.account.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.account.contract.UploadPresenter;
import com.zalrolio.module.user.ui.account.contract.UserInfoModel;
import com.zalrolio.module.user.ui.account.contract.UserInfoView;

import java.io.File;

public class AccountInfoPresenter extends BasePresenter<UploadPresenter, UserInfoView> implements UserInfoModel {

    @Override
    protected AccountInfoRequest createModel() {
        return new AccountInfoRequest();
    }

    public void setPassword(long id, String pwd) {
        if (isViewAttached()) {
            getView().showLoading();
            // queryUserInfo posts the new password. SetPasswordCallback keeps pwd so the view
            // receives that same value on success.
            getModel().queryUserInfo(id, pwd, new SetPasswordCallback(this,pwd));
        }
    }

    public void updateInfo(String nickname,String avatar) {
        if (isViewAttached()) {
            getView().showLoading();
            // updatePassword sends the nickname and avatar. UpdateInfoCallback echoes those values
            // back to the view on success.
            getModel().updatePassword(nickname,avatar, new UpdateInfoCallback(this,nickname,avatar));
        }
    }

    public void uploadFile(File file) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().uploadFile(file, new UploadFileCallback(this));
        }
    }
}
