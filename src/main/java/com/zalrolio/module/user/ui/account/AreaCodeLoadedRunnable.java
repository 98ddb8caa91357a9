/*
 * Runs on the UI thread with a parsed country list and puts it into the activity's allCountries
 * before redrawing the adapter.
 */
package com.zalrolio.module.user.ui.account;

import java.util.List;

class AreaCodeLoadedRunnable implements Runnable {
  final AreaCodeLoadRunnable loadRunnable;

  final List list;

  AreaCodeLoadedRunnable(AreaCodeLoadRunnable loadRunnable, List list) {
    this.loadRunnable = loadRunnable;
    this.list = list;
  }

  @Override
  public void run() {
    // Clearing first makes a repeated load replace the entries instead of adding duplicates.
    loadRunnable.activity.allCountries.clear();
    loadRunnable.activity.allCountries.addAll(list);
    loadRunnable.activity.adapter.notifyDataSetChanged();
  }
}
