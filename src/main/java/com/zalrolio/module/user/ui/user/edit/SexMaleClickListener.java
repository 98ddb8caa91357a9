/*
 * Sets the dialog's shared sex field to "male" and moves the selected state from the female view
 * to the male view.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class SexMaleClickListener implements View.OnClickListener {
    final SexDialog dialog;

    SexMaleClickListener(SexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.sex = "male";
        dialog.views.maleText.setSelected(true);
        dialog.views.femaleText.setSelected(false);
    }
}
