package com.zalrolio.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the observed fields after every edit, so the button style follows them.
 */
class ObserverTextWatcher implements TextWatcher {
    final ObserverButton button;

    ObserverTextWatcher(ObserverButton button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.checkAllFilled();
    }
}
