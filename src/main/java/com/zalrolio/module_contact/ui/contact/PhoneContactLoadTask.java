/*
 * Background job that reads the device's phone contacts into the activity, appends one IndexBean
 * per contact to indexList, and then posts PhoneContactLoadDoneTask to the UI thread to refresh
 * the adapter.
 */
package com.zalrolio.module_contact.ui.contact;

import app.util.ContactUtils;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.bean.PhoneContact;

class PhoneContactLoadTask implements Runnable {
    final PhoneContactActivity activity;

    PhoneContactLoadTask(PhoneContactActivity phoneContactActivity) {
        activity = phoneContactActivity;
    }

    @Override
    public void run() {
        activity.phoneContacts = ContactUtils.getPhoneContacts(activity.context);
        for (PhoneContact phoneContact : activity.phoneContacts) {
            IndexBean indexBean = new IndexBean();
            indexBean.setShowName(phoneContact.getName());
            indexBean.setPhone(phoneContact.getPhone());
            // A contact id that is not a decimal number makes parseLong throw, which ends this run
            // before the UI task is posted.
            indexBean.setUserId(Long.parseLong(phoneContact.getContactId()));
            activity.indexList.add(indexBean);
        }
        activity.runOnUiThread(new PhoneContactLoadDoneTask(this));
    }
}
