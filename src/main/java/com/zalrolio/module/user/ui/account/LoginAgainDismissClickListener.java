/*
 * Click handler that closes the given dialog. It does the same as the cancel handler and changes
 * nothing else.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class LoginAgainDismissClickListener implements View.OnClickListener {
  final LoginAgainActivity activity;

  final AppDialog dialog;

  LoginAgainDismissClickListener(LoginAgainActivity activity,
      AppDialog dialog) {
    this.activity = activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismissDialog();
  }
}
