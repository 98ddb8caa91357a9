/*
 * Closes the phone dialog when its cancel icon is tapped, without reporting any edits to the
 * callback.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.view.View;

/**
 * 关闭点击事件
 *
 */
class PhoneDismissClickListener implements View.OnClickListener {

    final PhoneDialog dialog;
    PhoneDismissClickListener(PhoneDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();

    }
}
