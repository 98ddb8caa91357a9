/*
 * Click handler that, on each click, first finishes the given PwdLoginActivity and then closes the
 * given AppDialog, using the two references passed to its constructor.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class FinishAndDismissClickListener implements View.OnClickListener {
  final PwdLoginActivity activity;

  final AppDialog dialog;

  FinishAndDismissClickListener(PwdLoginActivity activity, AppDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
    dialog.close();
  }
}
