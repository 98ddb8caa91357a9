/*
 * A TextWatcher on the bind screen's phone field that acts only after each edit. It toggles the
 * activity's get-code button and clear icon by whether the text is empty.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneInputWatcher implements TextWatcher {
  final ThirdLoginBindActivity activity;
  PhoneInputWatcher(ThirdLoginBindActivity activity) {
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
    if (s.length() > 0) {
      // The button is enabled only when the activity's count is 60 or 0; any other count leaves
      // its enabled state as it was.
      if (activity.count == 60 ||activity. count ==  0 ) {
        activity.mTvGetVCode.setEnabled(true);
      }
      activity.mIvEditClear.setVisibility(View.VISIBLE);
    } else {
      activity.mTvGetVCode.setEnabled(false);
      activity.mIvEditClear.setVisibility(View.INVISIBLE);
    }
  }
}
