/*
 * Reports the birthday last chosen in the picker, or given to a repeat show, only when it is
 * non-null, and closes the dialog either way.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class BirthdayFinishListener implements View.OnClickListener {
    final BirthdayDialog dialog;
    final BirthdayDialog.OnBirthdaySelectedListener callback;

    BirthdayFinishListener(BirthdayDialog dialog, BirthdayDialog.OnBirthdaySelectedListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (dialog.birthday != null) {
            callback.onSelected(dialog.birthday);
        }
        dialog.dialog.dismiss();
    }
}
