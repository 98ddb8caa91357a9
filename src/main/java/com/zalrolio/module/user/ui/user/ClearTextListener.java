/*
 * Click handler that empties the EditText it was built with; any TextWatcher on that field sees
 * the change like a typed edit.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {
    final UserDetailActivity activity;
    final EditText input;
    ClearTextListener(UserDetailActivity activity, EditText input) { this.activity = activity; this.input = input; }
    @Override
    public void onClick(View v) { input.setText(""); }
}
