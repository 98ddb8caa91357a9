/*
 * On dialog confirm, resets V_CODE_INDEX to 0, clears the cached user profile and finishes
 * VCodeLoginAgainActivity with result code 101 for its caller.
 */
package com.zalrolio.module.user.ui.account;

import app.util.SysConfigStore;
import app.util.UserSession;

import com.zalrolio.common.widget.dialog.AppDialog;

class VCodeLoginAgainConfirmListener implements AppDialog.OnConfirmListener {
  final VCodeLoginAgainActivity activity;

  VCodeLoginAgainConfirmListener(VCodeLoginAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirmed(String type) {
    SysConfigStore.getSysPrefs(activity.mContext).putInt2("V_CODE_INDEX", 0);

    UserSession.clearCachedProfile(activity.mContext);


    activity.setResult(101);
    activity.finish();
  }
}
