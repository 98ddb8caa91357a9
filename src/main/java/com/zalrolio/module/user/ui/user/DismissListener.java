/*
 * Click handler that only dismisses the activity's editTextDialog, leaving inputEdit and stored
 * values untouched.
 */
package com.zalrolio.module.user.ui.user;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final UserDetailActivity activity;
    DismissListener(UserDetailActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) { activity.editTextDialog.dismiss(); }
}
