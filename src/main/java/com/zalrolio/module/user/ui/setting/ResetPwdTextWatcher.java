/*
 * Reacts to edits in a reset-password field. Non-empty text makes ResetPwdPActivity recompute its
 * submit button, and empty text disables the button directly.
 */
package com.zalrolio.module.user.ui.setting;

import android.text.Editable;

import app.util.EditTextUtils;

class ResetPwdTextWatcher implements EditTextUtils.TextChangeListener {
  final ResetPwdPActivity activity;

  ResetPwdTextWatcher(ResetPwdPActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(Editable s) {
    if (s.length() > 0) {
      activity.updateSubmitButton();
    } else {
      activity.buttonStateHelper.setEnabled(false);
    }
  }
}
