package com.zalrolio.module_contact.ui.contact;

import android.text.Editable;
import android.view.View;

import com.zalrolio.common.widget.ClearEditText;

class SearchContactTextWatcher implements ClearEditText.TextChangeCallback {
    final SearchContactActivity activity;

    SearchContactTextWatcher(SearchContactActivity searchContactActivity) {
        activity = searchContactActivity;
    }

    @Override
    public void onTextEdited(Editable editable) {
        // Empty text, or text equal to the last key, hides the user-id row. Empty text also clears
        // searchKey, so retyping the same key shows the row again.
        if (editable.length() == 0 || editable.toString().equals(activity.searchKey)) {
            if (editable.length() == 0) activity.searchKey = "";
            activity.mRlUserId.setVisibility(View.GONE);
            return;
        }
        // The key is kept untrimmed and shown as typed, and the empty hint is hidden.
        activity.searchKey = editable.toString();
        activity.mRlUserId.setVisibility(View.VISIBLE);
        activity.mTvEmpty.setVisibility(View.GONE);
        activity.mTvUserId.setText(editable.toString());
    }
}
