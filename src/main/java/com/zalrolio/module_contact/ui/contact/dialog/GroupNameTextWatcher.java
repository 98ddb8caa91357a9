/*
 * Unlike the description dialog's watcher, this one shows the count used: after each edit it
 * writes the text length into countView, so an empty field shows 0 and five characters show 5.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 名称输入监听，更新已输入字数
 *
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
        // Characters used, as setupViews shows them.
        dialog.views.countView.setText(s.length() + "");
    }
}
