/*
 * Confirm handler for the ID input on SecuritySettingActivity: it trims the text, sends it to
 * UserProfilePresenter.updateAccount if it passes the check, and otherwise shows a toast.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;
import android.widget.EditText;

import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

import app.util.AppUtils;
import app.util.ToastUtils;

class IdInputConfirmListener implements View.OnClickListener {
  final SecuritySettingActivity activity;

  final EditText input;

  IdInputConfirmListener(SecuritySettingActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  public void onClick(View view) {
    String newId = this.input.getText().toString().trim();
    boolean b = AppUtils.isNumeric(newId);
    // Sent only when isNumeric is false and the trimmed text has 6 or more characters; any
    // 5-character value gets the toast.
    if (!b && newId.length() >= 6) {
      ((UserProfilePresenter) this.activity.presenter).updateAccount(newId);
    } else {
      ToastUtils.showPlainToast(this.activity.context, "ID已被占用");
    }
  }
}
