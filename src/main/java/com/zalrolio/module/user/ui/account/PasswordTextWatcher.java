/*
 * Enables or disables the login activity's buttons after each edit, depending on whether the
 * password field holds any non-blank text.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
  final PwdLoginActivity activity;

  PasswordTextWatcher(PwdLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Reads the activity's password field rather than s, and a password made only of spaces trims
    // to empty, so the buttons stay disabled.
    if (s.length() > 0) {
      String password = activity.mEtPassword.getText().toString().trim();

      if (TextUtils.isEmpty(password)) {
        activity.buttonHelper.setButtonsEnabled(false);
      } else {
        activity.buttonHelper.setButtonsEnabled(true);
      }
    } else {
      activity.buttonHelper.setButtonsEnabled(false);
    }
  }
}
