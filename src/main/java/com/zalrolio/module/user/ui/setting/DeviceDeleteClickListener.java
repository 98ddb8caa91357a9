/*
 * Handles a tap on one device row's delete control by showing a confirmation dialog that names the
 * device. Confirming passes control to DeviceDeleteConfirmListener.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import com.zalrolio.common.bean.DeviceList;
import com.zalrolio.common.widget.dialog.AppDialog;

class DeviceDeleteClickListener implements View.OnClickListener {

  final DeviceListAdapter outer;
  final DeviceList.DevicesBean device;

  DeviceDeleteClickListener(DeviceListAdapter adapter, DeviceList.DevicesBean device) {
    this.outer = adapter;
    this.device = device;
  }

  @Override
  public void onClick(View v) {
    // The dialog uses the adapter's activity context. No deletion happens until the confirm
    // callback runs.
    new AppDialog(outer.activity.context)
            .setMessage("" + device.getName() + "”从常用设备中删除？")
            .setConfirmCallback(new DeviceDeleteConfirmListener(this))
            .show();
  }
}
