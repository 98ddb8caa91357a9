/*
 * When the re-login dialog is confirmed, clears the cached profile and then finishes the activity.
 */
package com.zalrolio.module.user.ui.account;

import app.util.UserSession;

import com.zalrolio.common.widget.dialog.AppDialog;

class LoginAgainDialogConfirmListener implements AppDialog.OnConfirmListener {
  final LoginAgainActivity activity;

  LoginAgainDialogConfirmListener(LoginAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDialogConfirm(String params) {
    UserSession.clearCachedProfile(activity.mContext);
    activity.finish();
  }
}
