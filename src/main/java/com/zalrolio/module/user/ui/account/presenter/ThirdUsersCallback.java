/*
 * Handles the third-party bind lookup as a raw string instead of a typed bean. It parses the
 * string with fastjson, reads bind_status, and returns that status to the view along with the
 * credentials kept from queryThirdUsers.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class ThirdUsersCallback extends JsonCallback<String> {

    final LoginPresenter presenter;
    final String third;
    final String openId;
    /**
     * These three values are held only so the view can carry on with the same credentials once it
     * knows the bind status.
     */
    final String accessToken;

    ThirdUsersCallback(LoginPresenter presenter, String third,String openId,String accessToken) {
        this.presenter = presenter;
        this.third = third;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, String resp) {
        if (code == 200 && resp != null) {
            JSONObject jsonObject = JSON.parseObject(resp);
            // The reply must contain bind_status, because the Integer returned by getInteger is
            // unboxed into an int here.
            int bindStatus = jsonObject.getInteger("bind_status");
            presenter.getView().getThirdUsersSuc(third,openId,accessToken,bindStatus);
        } else {
            // A non-200 code or a null body goes to onError with the server message.
            presenter.getView().onError(params,msg);
        }
    }

    @Override
    public void onFailed(Object params, Exception e) {
        presenter.getView().onError(params, e.getMessage());
    }

    @Override
    public void onFinish() {
        // Dismisses the loading indicator that queryThirdUsers showed.
        presenter.getView().dismissLoading();
    }
}
