/*
 * Joins the non-empty phone strings with " | ", hands the result to the callback and closes the
 * dialog; this mirrors the split in PhoneDialog.setupViews.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import app.util.StringUtils;

import android.view.View;

import java.util.List;

/**
 * 电话确认点击事件
 *
 */
class PhoneConfirmClickListener implements View.OnClickListener {

    final PhoneDialog dialog;

    private final PhoneDialog.PhonesListener callback;

    PhoneConfirmClickListener(PhoneDialog dialog, PhoneDialog.PhonesListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> list = dialog.adapter.getData();
        for (int j = 0; j < list.size(); j++) {
            if (!StringUtils.isEmpty(list.get(j))) {
                stringBuilder.append(list.get(j));
                stringBuilder.append(" | ");
            }
        }
        // Removes the trailing 3-character separator; e.g. ["123", "", "456"] builds "123 | 456 |
        // " and is cut to "123 | 456". With no non-empty entries the builder stays empty and an
        // empty string is delivered.
        if (stringBuilder.length() >= 3) {
            stringBuilder.delete(stringBuilder.length() - 3, stringBuilder.length());
        }
        callback.onConfirm(stringBuilder.toString());
        dialog.dialog.dismiss();
    }





}
