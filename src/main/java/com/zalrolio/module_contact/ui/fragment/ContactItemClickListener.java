/*
 * Handles taps on contact rows by opening ContactDetailActivity for the tapped row's user id.
 */
package com.zalrolio.module_contact.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.module_contact.ui.contact.ContactDetailActivity;

class ContactItemClickListener implements me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<IndexBean> {

    final ContactListFragment fragment;

    ContactItemClickListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int p, int p1, IndexBean indexBean) {
        // Builds the intent from the fragment's context field, which therefore has to be set when
        // a row is tapped.
        Intent intent = new Intent(fragment.context, ContactDetailActivity.class);
        intent.putExtra("userId", indexBean.getUserId());
        // Always true, because every row comes from the fragment's active-friends list.
        intent.putExtra("isContact", true);
        fragment.startActivity(intent);
    }

}
