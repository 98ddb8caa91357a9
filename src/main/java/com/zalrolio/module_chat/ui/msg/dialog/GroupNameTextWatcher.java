/*
 * Only afterTextChanged does any work: after every edit it writes the field's current length, not
 * the characters left, into the dialog's count view, so pasting twelve characters into an empty
 * field shows 12.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the dialog's character count in step with the input.
 */
class GroupNameTextWatcher implements TextWatcher {
    final GroupNameDialog dialog;

    GroupNameTextWatcher(GroupNameDialog dialog) {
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
        dialog.views.countText.setText(String.valueOf(s.length()));
    }
}
