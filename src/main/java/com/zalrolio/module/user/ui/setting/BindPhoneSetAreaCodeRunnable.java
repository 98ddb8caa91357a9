/*
 * Runs on the UI thread after the country loader has resolved a code, and writes that code, passed
 * through String.format, into the bind-phone activity's area-code view.
 */
package com.zalrolio.module.user.ui.setting;

import android.widget.TextView;

class BindPhoneSetAreaCodeRunnable implements Runnable {
    final BindPhoneSetCountryLoader owner;
    final String countryCode;

    BindPhoneSetAreaCodeRunnable(BindPhoneSetCountryLoader owner, String countryCode) {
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
