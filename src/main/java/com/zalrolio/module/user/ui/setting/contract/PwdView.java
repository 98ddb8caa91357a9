/*
 * View callback that receives a string when setting a password succeeds.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface PwdView extends BaseView {

    void setPwdSuc(String phone);
}
