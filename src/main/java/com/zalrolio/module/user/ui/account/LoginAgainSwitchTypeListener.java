/*
 * Click handler that runs the activity's switch-type action and then closes the dialog the button
 * belongs to.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class LoginAgainSwitchTypeListener implements View.OnClickListener {
  final LoginAgainActivity activity;

  final AppDialog dialog;

  LoginAgainSwitchTypeListener(LoginAgainActivity activity,
      AppDialog dialog) {
    this.activity = activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View view) {
    activity.onSwitchTypeClicked();
    dialog.dismissDialog();
  }
}
