/*
 * Posted to the UI thread once the country data has loaded, it writes the detected dialing code
 * into both area-code labels of the login screen.
 */
package com.zalrolio.module.user.ui.account;

class AreaCodeUpdateRunnable implements Runnable {
    final CountryLoadRunnable outer;
    final String text;

    AreaCodeUpdateRunnable(CountryLoadRunnable outer, String text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void run() {
        if (outer.activity.mTvAreaCode != null) {
            // For a code of "86", both labels read "+86 ", with the trailing space included.
            outer.activity.mTvAreaCode.setText(String.format("+%s ", text));
            outer.activity.mTvAreaCodeTop.setText(String.format("+%s ", text));
        }
    }
}
