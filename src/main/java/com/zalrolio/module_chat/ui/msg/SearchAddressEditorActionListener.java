/*
 * Hides the keyboard when the search field's editor action is the search key.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.util.KeyboardUtils;

class SearchAddressEditorActionListener implements TextView.OnEditorActionListener {


    final SearchAddressActivity activity;

    SearchAddressEditorActionListener(SearchAddressActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. Only that action is consumed; others return false so
        // default handling runs.
        if (actionId == 3) {
            KeyboardUtils.hideKeyboard((View) activity.mEtSearch);
            return true;
        }
        return false;
    }
}
