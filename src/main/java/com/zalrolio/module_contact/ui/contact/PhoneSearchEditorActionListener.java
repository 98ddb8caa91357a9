/*
 * Editor-action handler for the search field: only action id 3 is consumed, hiding the keyboard
 * and returning true, while other ids return false so default handling continues. Results come
 * from PhoneSearchTextWatcher, so no search starts here.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.util.KeyboardUtils;

class PhoneSearchEditorActionListener implements TextView.OnEditorActionListener {
    final PhoneSearchActivity activity;

    PhoneSearchEditorActionListener(PhoneSearchActivity phoneSearchActivity) {
        activity = phoneSearchActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 3) {
            return false;
        }
        KeyboardUtils.hideKeyboard((View) activity.mEtSearch);
        return true;
    }
}
