/*
 * Only afterTextChanged acts: after each edit it writes 300 minus the text length into the
 * dialog's count view, so 120 typed characters show 180 and an empty field shows 300.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 描述输入监听，更新剩余字数
 *
 */
class DescTextWatcher implements TextWatcher {

    final DescDialog dialog;

    DescTextWatcher(DescDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Characters remaining out of 300, as setupViews shows them.
        dialog.views.countView.setText((300 - s.length()) + "");
    }
}
