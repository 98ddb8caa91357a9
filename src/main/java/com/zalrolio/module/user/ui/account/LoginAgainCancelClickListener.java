/*
 * Click handler for a dialog button. It only closes the given dialog and leaves the activity
 * unchanged.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class LoginAgainCancelClickListener implements View.OnClickListener {
  final LoginAgainActivity activity;

  final AppDialog dialog;

  LoginAgainCancelClickListener(LoginAgainActivity activity,
      AppDialog dialog) {
    this.activity = activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismissDialog();
  }
}
