/*
 * Success hooks that the main-screen callbacks call on their view; failures go to onError, which
 * this interface inherits rather than declares.
 */
package com.zalrolio.module.main.ui.main.mvp.contract;

import com.zalrolio.common.bean.RespToken;
import com.zalrolio.common.bean.SysConfig;
import com.zalrolio.common.bean.User;
import com.zalrolio.common.base.mvp.BaseView;

public interface MainView extends BaseView {

    void onLaunchReportSuc(SysConfig t);
    void refreshToken(RespToken token);

    void getUserInfoSuc(User t);
}
