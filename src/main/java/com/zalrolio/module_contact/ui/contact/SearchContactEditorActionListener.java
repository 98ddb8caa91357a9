/*
 * Search-action handler for the contact search field. For action id 3 it hides the keyboard, then
 * either shows a no-results toast when the field is empty or asks the presenter to search by the
 * typed text, and returns true to consume the action. Any other id returns false.
 */
package com.zalrolio.module_contact.ui.contact;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.util.KeyboardUtils;
import app.util.ToastUtils;

import com.zalrolio.module_contact.ui.contact.manage.ContactSearchPresenterImpl;

class SearchContactEditorActionListener implements TextView.OnEditorActionListener {
    final SearchContactActivity activity;

    SearchContactEditorActionListener(SearchContactActivity searchContactActivity) {
        activity = searchContactActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 3) {
            return false;
        }
        KeyboardUtils.hideKeyboard((View) activity.mEtSearch);
        // The text is not trimmed here, so a field holding only spaces counts as non-empty and is
        // sent to the presenter.
        if (TextUtils.isEmpty(activity.mEtSearch.getText().toString())) {
            ToastUtils.showPlainToast("无搜索结果");
        } else {
            ((ContactSearchPresenterImpl) activity.presenter).searchByPhone(activity.mEtSearch.getText().toString());
        }
        return true;
    }
}
