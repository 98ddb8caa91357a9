/*
 * Posted by LoadCountriesRunnable to hide the search screen's loading indicator once the countries
 * have been parsed.
 */
package com.zalrolio.module.user.ui.account;

class DismissLoadingRunnable implements Runnable {
  final LoadCountriesRunnable owner;

  DismissLoadingRunnable(LoadCountriesRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.dismissLoading();
  }
}
