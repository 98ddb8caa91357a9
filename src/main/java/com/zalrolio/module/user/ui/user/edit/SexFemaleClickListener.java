/*
 * Sets the dialog's shared sex field to "female" and moves the selected state from the male view
 * to the female view.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class SexFemaleClickListener implements View.OnClickListener {
    final SexDialog dialog;

    SexFemaleClickListener(SexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.sex = "female";
        dialog.views.maleText.setSelected(false);
        dialog.views.femaleText.setSelected(true);
    }
}
