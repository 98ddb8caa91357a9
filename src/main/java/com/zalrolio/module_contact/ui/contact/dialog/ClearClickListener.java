/*
 * Click handler that empties the description dialog's input field, so the user can retype from
 * scratch.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.view.View;

/**
 * 清除点击事件
 *
 */
class ClearClickListener implements View.OnClickListener {

    final DescDialog dialog;

    ClearClickListener(DescDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.views.inputField.setText("");
    }
}
