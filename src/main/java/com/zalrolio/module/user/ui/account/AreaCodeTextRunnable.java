/*
 * Runnable that writes an area code into the activity's two area-code labels in the form "+code ",
 * so "86" is shown as "+86 ", once the lower label is bound.
 */
package com.zalrolio.module.user.ui.account;

import android.widget.TextView;

class AreaCodeTextRunnable implements Runnable {
  final CountryLoader outer;
  final String areaCode;

  AreaCodeTextRunnable(CountryLoader countryLoader, String areaCode) {
    this.outer = countryLoader;
    this.areaCode = areaCode;
  }

  public void run() {
  TextView mTvAreaCode = outer.activity.mTvAreaCode;
    if (mTvAreaCode != null) {
      mTvAreaCode.setText(String.format("+%s ", areaCode));
      outer.activity.mTvAreaCodeTop.setText(String.format("+%s ", areaCode));
    }
  }
}
