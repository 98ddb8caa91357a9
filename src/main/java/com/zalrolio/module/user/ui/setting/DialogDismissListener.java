/*
 * Cancel handler for GeneralSettingActivity's clear-history dialog: it only dismisses the dialog,
 * so no chat data is deleted.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class DialogDismissListener implements View.OnClickListener {
  final GeneralSettingActivity activity;

  final AppDialog dialog;

  DialogDismissListener(GeneralSettingActivity activity, AppDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
