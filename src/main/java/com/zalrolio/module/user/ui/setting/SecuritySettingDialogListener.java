/*
 * Dismisses SecuritySettingActivity's editIdDialog on click, so that field must be set before this
 * listener fires.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

class SecuritySettingDialogListener implements View.OnClickListener {
  final SecuritySettingActivity activity;

  SecuritySettingDialogListener(SecuritySettingActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    this.activity.editIdDialog.dismiss();
  }
}
