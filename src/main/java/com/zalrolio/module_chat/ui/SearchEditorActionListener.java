/*
 * For the keyboard's search action it only closes the keyboard and returns true to consume it.
 * Filtering happens in StarSearchTextWatcher as the text changes, and any other action returns
 * false so the default handling runs.
 */
package com.zalrolio.module_chat.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final StarListActivity activity;

    SearchEditorActionListener(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.hideKeyboard(this.activity.searchEditText);
            return true;
        }
        return false;
    }
}
