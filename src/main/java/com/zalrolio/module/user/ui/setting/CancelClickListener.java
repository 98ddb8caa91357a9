/*
 * Click handler for the cancel button of the device-name dialog: it only dismisses the dialog, so
 * the device keeps its current name.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class CancelClickListener implements View.OnClickListener {
  final EditDeviceNameClickListener owner;

  final AppDialog dialog;

  CancelClickListener(EditDeviceNameClickListener owner, AppDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
