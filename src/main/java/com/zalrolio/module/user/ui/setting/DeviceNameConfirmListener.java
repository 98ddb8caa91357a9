/*
 * Confirm handler of the rename dialog: it reads the typed name and asks the presenter to update
 * this device's name under the current IM user id.
 */
package com.zalrolio.module.user.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.ui.setting.presenter.DevicePresenterImpl;

import app.util.ToastUtils;
import app.util.UserSession;

class DeviceNameConfirmListener implements View.OnClickListener {
  final EditDeviceNameClickListener owner;

  final EditText nameInput;

  final AppDialog dialog;

  DeviceNameConfirmListener(EditDeviceNameClickListener owner, EditText nameInput, AppDialog dialog) {
    this.owner = owner;
    this.nameInput = nameInput;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    String name = this.nameInput.getText().toString();
    // Only a zero-length name is rejected, so a name of spaces alone passes; on rejection the
    // dialog stays open.
    if (TextUtils.isEmpty(name)) {
      ToastUtils.showPlainToast(this.owner.owner.activity, "设备名称不能为空");
    } else {
      ((DevicePresenterImpl) this.owner.owner.activity.presenter).updateDevice(UserSession.getImUserId(this.owner.owner.activity).longValue(), this.owner.bean.getId(), name);
      // The dialog closes as soon as the request is sent; the list changes only when
      // updateDeviceSuc is called.
      this.dialog.dismiss();
    }
  }
}
