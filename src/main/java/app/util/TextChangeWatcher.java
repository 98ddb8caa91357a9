/*
 * Passes each edit to the listener once it is finished, with the whole current text; the before
 * and during callbacks do nothing.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each finished text change to the EditTextUtils listener.
 */
class TextChangeWatcher implements TextWatcher {
    private final EditTextUtils.TextChangeListener listener;

    TextChangeWatcher(EditTextUtils.TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including changes made in code.
        listener.onTextChanged(s);
    }
}
