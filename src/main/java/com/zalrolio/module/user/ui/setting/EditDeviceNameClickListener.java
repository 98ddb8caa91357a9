/*
 * Opens the rename dialog for one device row. It inflates the dialog layout, prefills the device's
 * current name and wires the confirm and cancel buttons to the same dialog. It then sizes the
 * window and shows it.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalrolio.common.bean.DeviceList;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;

import app.util.DimenUtils;

class EditDeviceNameClickListener implements View.OnClickListener {
  final DeviceListAdapter owner;

  final DeviceList.DevicesBean bean;

  EditDeviceNameClickListener(DeviceListAdapter owner, DeviceList.DevicesBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  public void onClick(View view) {
    View dialogView = View.inflate(this.owner.activity, R.layout.user_dialog_edit_device_name, null);
    AppDialog dialog = (new AppDialog(this.owner.activity.context)).setContentView(dialogView);
    EditText nameInput = dialogView.findViewById(R.id.device_name_et);
    nameInput.setText(this.bean.getName());
    // btn_right confirms and btn_left cancels; the confirm handler gets the EditText so it reads
    // the text at the moment of the click.
    dialogView.findViewById(R.id.btn_right).setOnClickListener(new DeviceNameConfirmListener(this, nameInput, dialog));
    dialogView.findViewById(R.id.btn_left).setOnClickListener(new CancelClickListener(this, dialog));
    Window win = dialog.getDialog().getWindow();
    WindowManager.LayoutParams params = win.getAttributes();
    params.x = 0;
    // The width is 80% of the screen width; a 1080 px screen gives (int)(1080 * 0.8) = 864 px.
    params.width = (int)((double)DimenUtils.getScreenWidth(this.owner.activity.context) * 0.8D);
    // Applied before show so the dialog opens at this size.
    win.setAttributes(params);
    dialog.show();
  }
}
