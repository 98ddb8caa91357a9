/*
 * Passes the dialog's current sex value to the callback only when it is non-null, then closes the
 * dialog. An unrecognised value passed to show goes through unchanged.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class SexFinishListener implements View.OnClickListener {
    final SexDialog dialog;
    final SexDialog.OnSexSelectedListener callback;

    SexFinishListener(SexDialog dialog, SexDialog.OnSexSelectedListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (dialog.sex != null) {
            callback.onSelected(dialog.sex);
        }
        dialog.dialog.dismiss();
    }
}
