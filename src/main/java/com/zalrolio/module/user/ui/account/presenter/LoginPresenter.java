/*
 * Presenter for phone login, SMS codes and third-party sign-in. Every method follows one pattern:
 * it returns when no view is attached, shows loading, calls the matching AccountAuthRequest
 * method, and passes a callback that routes the reply to the view and dismisses the loading
 * indicator. For third-party accounts, queryThirdUsers reports a bind status, loginThird posts the
 * token to auth/third, and bindThirdUser registers it with a phone and verification code.
 */
package com.zalrolio.module.user.ui.account.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.account.contract.AccountModel;
import com.zalrolio.module.user.ui.account.contract.AccountPresenter;
import com.zalrolio.module.user.ui.account.contract.AccountView;

public class LoginPresenter extends BasePresenter<AccountPresenter, AccountView> implements AccountModel {

    @Override
    protected AccountAuthRequest createModel() {
        return new AccountAuthRequest();
    }

    public void queryThirdUsers(String third, String openId, String accessToken){
        if (isViewAttached()) {
            getView().showLoading();
            // The model's resetPassword performs the GET on auth/third_users. The callback keeps
            // third, openId and accessToken so the view gets them back alongside bind_status.
            getModel().resetPassword(third, openId,accessToken, new ThirdUsersCallback(this,third,openId,accessToken));
        }
    }

    public void getLastDevice(){
        if (isViewAttached()) {
            getView().showLoading();
            // No user id is passed here, because the request reads im_id from stored preferences.
            getModel().fetchLastDevices(new DeviceLastCallback(this));
        }
    }

    /**
     * 密码登陆或者验证码登陆
     * @param pwd  登陆方式的密码或者验证码
     * @param loginType pwd=密码登陆，其他为验证码登陆
     */
    public void login(String code,String phone, String pwd,String loginType) {
        if (isViewAttached()) {
            getView().showLoading();
            // Passes the code argument through as the country code.
            getModel().loginByPassword(code, phone, pwd,loginType, new LoginCallback(this));
        }
    }

    /**
     * 发送验证码
     */
    public void sendVCode(String countryCode,String phone){
        if (isViewAttached()) {
            getView().showLoading();
            // The callback carries phone and countryCode so that sendMsgSuc can return the values
            // that were actually sent.
            getModel().sendVerifyCode(countryCode, phone, new SendVCodeCallback(this,phone,countryCode));
        }
    }

    /**
     * 第三方绑定
     */
    public void bindThirdUser(String third,  String openId, String accessToken,String countryCode,String phone,String vcode) {
        if (isViewAttached()) {
            getView().showLoading();
            // registerAccount posts to auth/third_users, and ThirdBindCallback gives code -711 its
            // own handling.
            getModel().registerAccount(third,openId,accessToken,countryCode,phone,vcode, new ThirdBindCallback(this));
        }
    }

    /**
     * 第三方登陆
     */
    public void loginThird(String third,String openId,String accessToken) {
        if (isViewAttached()) {
            getView().showLoading();
            // bindThirdAccount posts to auth/third. A successful reply reaches the same view
            // method that a bind does.
            getModel().bindThirdAccount(third,openId,accessToken, new ThirdLoginCallback(this));
        }
    }
}
