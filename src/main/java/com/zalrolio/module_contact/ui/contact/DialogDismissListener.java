/*
 * Closes the dialog it was built with whenever the attached view is clicked, without calling the
 * select-contact activity.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

/**
 * 选择联系人中关闭对话框的点击监听器
 */
class DialogDismissListener implements View.OnClickListener {
  final SelectContactActivity activity;
  final AppDialog dialog;

  DialogDismissListener(SelectContactActivity activity, AppDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
