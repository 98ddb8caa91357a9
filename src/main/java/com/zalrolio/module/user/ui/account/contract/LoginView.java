/*
 * View contract with one method that receives the user after login.
 */
package com.zalrolio.module.user.ui.account.contract;

import com.zalrolio.common.bean.RespUser;
import com.zalrolio.common.base.mvp.BaseView;

/**
 * 登录接口定义
 */
public interface LoginView extends BaseView {

    void loginSuccess(RespUser respUser);
}
