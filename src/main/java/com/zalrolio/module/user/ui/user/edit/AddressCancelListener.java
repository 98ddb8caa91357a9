/*
 * Closes the address dialog when its cancel icon is tapped, discarding the typed text without
 * calling back.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class AddressCancelListener implements View.OnClickListener {
    final AddressDialog dialog;

    AddressCancelListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
