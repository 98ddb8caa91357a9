/*
 * Handles the reply to a password change for the view of a ThirdAccountPresenterImpl. A 200 code
 * with a non-null body calls setPwdSuc and logs the body. Code -703 first shows an old-password
 * toast, and then it and every other failure code reach onError with the server message. onFinish
 * hides the loading indicator.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;
import app.util.ToastUtils;
import com.zalrolio.common.base.BaseApplication;
import com.facebook.stetho.common.LogUtil;

class OldPasswordCallback extends JsonCallback<String> {
    final ThirdAccountPresenterImpl presenter;
    final String phone;

    OldPasswordCallback(ThirdAccountPresenterImpl presenter, String password) {
        this.presenter = presenter;
        // The password argument is stored in the field named phone, and that value is what
        // setPwdSuc receives.
        this.phone = password;
    }

    @Override
    public void onResult(boolean success, int retCode, String retMsg, Object action, String resp) {
        if (retCode == 200 && resp != null) {
            presenter.getView().setPwdSuc(phone);
            LogUtil.e("hao" + resp.toString());
        } else {
            if (retCode==-703){
                ToastUtils.showPlainToast(BaseApplication.getApplication(),"旧密码错误");
            }
            presenter.getView().onError(action, retMsg);
        }
    }

    @Override
    public void onFailed(Object action, Exception e) {
        presenter.getView().onError(action, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
