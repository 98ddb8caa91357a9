/*
 * Runs on the UI thread after the reset-password country loader has resolved a code, and writes
 * that code, passed through String.format, into the activity's area-code view.
 */
package com.zalrolio.module.user.ui.setting;

import android.widget.TextView;

class ResetPwdAreaCodeRunnable implements Runnable {
    final ResetPwdCountryLoader owner;
    final String countryCode;

    ResetPwdAreaCodeRunnable(ResetPwdCountryLoader owner, String countryCode) {
        this.owner = owner;
        this.countryCode = countryCode;
    }

    @Override
    public void run() {
        TextView areaCodeTv = owner.activity.mTvAreaCode;
        // The write is skipped when the activity holds no area-code view.
        if (areaCodeTv != null) {
            areaCodeTv.setText(String.format("", countryCode));
        }
    }

}
