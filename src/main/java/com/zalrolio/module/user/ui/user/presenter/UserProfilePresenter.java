/*
 * Turns profile edits from the view into update requests on the model that createModel supplies.
 * Each public method does nothing unless a view is attached. Otherwise it shows loading and calls
 * one model method with a callback that carries the submitted value, so the callback can report it
 * back and hide the loading indicator. Several pairings cross names, so each method notes which
 * request it sends.
 */
package com.zalrolio.module.user.ui.user.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.user.contract.ProfileBaseView;
import com.zalrolio.module.user.ui.user.contract.ProfileEditPresenter;
import com.zalrolio.module.user.ui.user.contract.UserInfoView;

import java.io.File;

public class UserProfilePresenter extends BasePresenter<ProfileEditPresenter, UserInfoView> implements ProfileBaseView {

    @Override
    protected UserRepositoryImpl createModel() {
        return new UserRepositoryImpl();
    }

    //更新地址
    public void updateAddress(String address) {
        if (isViewAttached()) {
            getView().showLoading();
            // The model's updateId posts the address as a key/value pair.
            getModel().updateId(address, new UpdateAddressCallback(this, address));
        }
    }

    //更新生日
    public void updateBirthday(String birthday) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().updateBirthday(birthday, new UpdateBirthdayCallback(this, birthday));
        }
    }

    //更新性别
    public void updateSex(String sex) {
        if (isViewAttached()) {
            getView().showLoading();
            // The model's updateProfile posts the value as the sex field.
            getModel().updateProfile(sex, new UpdateSexCallback(this, sex));
        }
    }

    //更新昵称
    public void updateNickname(String nickname) {
        if (isViewAttached()) {
            getView().showLoading();
            // The model's updateAddress posts the value as the nickname field.
            getModel().updateAddress(nickname, new UpdateNicknameCallback(this));
        }
    }


    public void uploadFile(File file) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().uploadFile(file, new UploadFileCallback(this));
        }
    }

    public void updateAccount(String account) {
        if (isViewAttached()) {
            getView().showLoading();
            // The model's updateAvatar posts the value as account_alias to the alternate base URL,
            // and UpdateIdCallback handles the reply.
            getModel().updateAvatar(account, new UpdateIdCallback(this, account));
        }
    }

    public void updateAvatar(String avatar) {
        if (isViewAttached()) {
            getView().showLoading();
            // The model's updateSex posts the value as the avatar field.
            getModel().updateSex(avatar, new UpdateAvatarCallback(this, avatar));
        }
    }

    public void updateSignature(String signature) {
        if (isViewAttached()) {
            getView().showLoading();
            // The model's updateNickname posts the value as a signature key/value pair, reported
            // back through UpdateProfileCallback.
            getModel().updateNickname(signature, new UpdateProfileCallback(this, signature));
        }
    }
}
