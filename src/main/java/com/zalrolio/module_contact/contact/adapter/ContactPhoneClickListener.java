/*
 * Forwards a tap on a row's invite label to the owning adapter's PhoneActionListener, with the
 * bound row's phone number and action code 0.
 */
package com.zalrolio.module_contact.contact.adapter;

import android.view.View;

import com.zalrolio.common.bean.IndexBean;

class ContactPhoneClickListener implements View.OnClickListener {

    final ContactPhoneAdapter owner;
    final IndexBean bean;

    ContactPhoneClickListener(ContactPhoneAdapter owner, IndexBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onPhoneAction(bean.getPhone(), 0);
    }
}
