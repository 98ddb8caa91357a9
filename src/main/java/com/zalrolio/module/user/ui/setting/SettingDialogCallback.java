/*
 * Confirm callback for a SettingActivity dialog: confirming asks the activity's presenter to log
 * out.
 */
package com.zalrolio.module.user.ui.setting;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.ui.setting.presenter.LogoutPresenterImpl;

class SettingDialogCallback implements AppDialog.OnConfirmListener {
    final SettingActivity activity;

    SettingDialogCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * The confirm text is ignored, and the presenter has to be a LogoutPresenterImpl, otherwise
     * the cast throws ClassCastException.
     */
    @Override
    public void onConfirm(String text) {
        ((LogoutPresenterImpl) activity.presenter).logout();
    }
}
