/*
 * Keeps the total and the over-limit tip in step with the text field after each edit; only
 * afterTextChanged does any work.
 */
package com.zalrolio.module_chat.ui.msg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * On each edit of the count field: refreshes the total and shows the over-limit tip.
 */
class AmountTextWatcher implements TextWatcher {
    final SendRedpacketActivity activity;

    AmountTextWatcher(SendRedpacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateIntegralTotal();
        // The tip is VISIBLE while checkAmountOverLimit returns true and GONE otherwise, so a
        // hidden tip takes no layout space.
        activity.tipsLayout.setVisibility(activity.checkAmountOverLimit() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
