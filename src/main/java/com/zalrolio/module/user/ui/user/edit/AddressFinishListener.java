/*
 * Reads the current text of the address field, passes it to the callback even when empty, and then
 * closes the dialog.
 */
package com.zalrolio.module.user.ui.user.edit;

import android.view.View;

class AddressFinishListener implements View.OnClickListener {
    final AddressDialog dialog;
    final AddressDialog.OnAddressSelectedListener callback;

    AddressFinishListener(AddressDialog dialog, AddressDialog.OnAddressSelectedListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String address = dialog.views.addressEdit.getText().toString();
        callback.onSelected(address);
        dialog.dialog.dismiss();
    }
}
