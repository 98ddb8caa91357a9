/*
 * Methods a screen implements to receive account results: a logged-in user, a third-party user, a
 * sent code with its account and type, and recent devices.
 */
package com.zalrolio.module.user.ui.account.contract;

import com.zalrolio.common.bean.RespDeviceLast;
import com.zalrolio.common.bean.RespUser;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.common.base.mvp.BaseView;

/**
 * 用户登录注册三方登录接口定义
 */
public interface AccountView extends BaseView {
    void loginSuccess(RespUser respUser);

    void getAuthThirdUsersSuc(RespUser respUser);

    void sendMsgSuc(String account, String type, RespVCode respVCode);

    void getThirdUsersSuc(String md5, String username, String url, int frg);

    void getDevicesLastSuc(RespDeviceLast devices);
}
