/*
 * Adapter callback that turns a phone action on a row into a presenter search for that phone
 * number; the row position is received but does not affect the search.
 */
package com.zalrolio.module_contact.ui.contact;

import com.zalrolio.module_contact.contact.adapter.ContactPhoneAdapter;
import com.zalrolio.module_contact.ui.contact.manage.PhoneSearchPresenter;

class PhoneContactSearchListener implements ContactPhoneAdapter.PhoneActionListener {
    final PhoneContactActivity activity;

    PhoneContactSearchListener(PhoneContactActivity phoneContactActivity) {
        activity = phoneContactActivity;
    }

    @Override
    public void onPhoneAction(String phone, int position) {
        ((PhoneSearchPresenter) activity.presenter).searchByPhone(phone);
    }
}
