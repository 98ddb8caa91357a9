/*
 * UI-thread follow-up to PhoneContactLoadTask: hides the loading indicator and tells
 * contactAdapter its data changed once indexList has been filled.
 */
package com.zalrolio.module_contact.ui.contact;

class PhoneContactLoadDoneTask implements Runnable {
    final PhoneContactLoadTask loader;

    PhoneContactLoadDoneTask(PhoneContactLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.dismissLoading();
        loader.activity.contactAdapter.notifyDataSetChanged();
    }
}
