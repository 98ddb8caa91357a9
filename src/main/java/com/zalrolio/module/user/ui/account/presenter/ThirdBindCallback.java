/*
 * Reports the third-party registration started by bindThirdUser. A 200 code with a parsed user
 * goes to getAuthThirdUsersSuc, the same view method ThirdLoginCallback uses.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;
import app.util.ToastUtils;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.RespUser;

class ThirdBindCallback extends JsonCallback<RespUser> {

    final LoginPresenter presenter;

    ThirdBindCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, RespUser respUser) {
        if (code == 200 && respUser != null) {
            presenter.getView().getAuthThirdUsersSuc(respUser);
        } else if(code == -711){
            ToastUtils.showPlainToast(BaseApplication.getApplication(),"该手机号已绑定Sample/示例账号");
        }else {
            // All remaining codes go to onError with the server message.
            presenter.getView().onError(params,msg);
        }
    }

    @Override
    public void onFailed(Object params, Exception e) {
        presenter.getView().onError(params, e.getMessage());
    }

    @Override
    public void onFinish() {
        // Dismisses the loading indicator that bindThirdUser showed.
        presenter.getView().dismissLoading();
    }
}
