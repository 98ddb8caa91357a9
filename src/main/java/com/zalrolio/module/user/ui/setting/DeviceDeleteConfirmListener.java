/*
 * When the delete dialog is confirmed, asks the device presenter to delete the chosen device for
 * the signed-in IM user.
 */
package com.zalrolio.module.user.ui.setting;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.ui.setting.presenter.DevicePresenterImpl;
import app.util.UserSession;

class DeviceDeleteConfirmListener implements AppDialog.ConfirmCallback {
  final DeviceDeleteClickListener deleteListener;

  DeviceDeleteConfirmListener(DeviceDeleteClickListener listener) {
    this.deleteListener = listener;
  }

  /**
   * The dialog's string argument is ignored. The activity's presenter is cast to
   * DevicePresenterImpl, so it must be that type or the cast throws.
   */
  @Override
  public void onConfirm(String s) {
    ((DevicePresenterImpl) deleteListener.outer.activity.presenter).deleteDevice(UserSession.getImUserId(deleteListener.outer.activity).longValue(), deleteListener.device.getId());
  }
}
