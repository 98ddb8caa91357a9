/*
 * Closes the birthday dialog on the cancel icon without calling back, so a date chosen in the
 * picker is not reported.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class BirthdayCancelListener implements View.OnClickListener {
    final BirthdayDialog dialog;

    BirthdayCancelListener(BirthdayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
