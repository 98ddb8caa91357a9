/*
 * Shows how many of 10 characters remain as the watched text changes.
 */
package com.zalrolio.module.user.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class RemainingCountWatcher implements TextWatcher {
    final UserDetailActivity activity;
    final TextView counter;
    RemainingCountWatcher(UserDetailActivity activity, TextView counter) {
        this.activity = activity; this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts s directly, so 3 characters show 7 and 12 characters show -2; the value goes
        // negative past 10.
        counter.setText(String.valueOf(10 - s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
