/*
 * Appends an empty phone row. When two rows already exist the add button is hidden first, capping
 * the list at three rows.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.view.View;

/**
 * 新增电话号码点击事件
 *
 */
class PhoneAddClickListener implements View.OnClickListener {
    final PhoneDialog dialog;
    PhoneAddClickListener(PhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The count is read before adding, so 2 means this click creates the third row.
        if(dialog.adapter.getItemCount()==2){
            dialog.views.addPhoneLayout.setVisibility(View.GONE);
        }
        dialog.adapter.addItem("");

    }
}
