/*
 * Mirrors an edit field into another TextView; only afterTextChanged acts.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Copies the edited text into the bound TextView as it changes.
 */
class TextViewWatcher implements TextWatcher {
    private final TextView textView;

    TextViewWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each change replaces the whole text of the bound view.
        textView.setText(s);
    }
}
