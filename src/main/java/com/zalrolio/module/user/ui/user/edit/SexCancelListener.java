/*
 * Closes the sex dialog from the cancel icon without calling back, dropping any unsaved selection.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class SexCancelListener implements View.OnClickListener {
    final SexDialog dialog;

    SexCancelListener(SexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
