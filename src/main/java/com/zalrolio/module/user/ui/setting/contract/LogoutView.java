/*
 * View callback invoked with no arguments when the logout request succeeds.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface LogoutView extends BaseView {
    void onLogoutSuc();
}
