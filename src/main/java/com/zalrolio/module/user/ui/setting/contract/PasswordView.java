/*
 * View callbacks for the reset flow: the SMS code response, then the new password once the reset
 * succeeds.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RespVCode;

public interface PasswordView extends BaseView {

    void sendSmsSuc(RespVCode resp);

    void resetPwdSuc(String password);
}
