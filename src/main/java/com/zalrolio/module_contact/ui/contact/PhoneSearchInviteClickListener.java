/*
 * Invite button handler in phone search: it takes the contact at the holder's current adapter
 * position and puts its phone number under the phone extra. It then sets result code 1001 with
 * that intent and finishes the activity, handing the number back to the screen that started it.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.bean.PhoneContact;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

class PhoneSearchInviteClickListener implements View.OnClickListener {
    final PhoneSearchAdapter adapter;
    final CommonViewHolder holder;

    PhoneSearchInviteClickListener(PhoneSearchAdapter phoneSearchAdapter, CommonViewHolder commonViewHolder) {
        adapter = phoneSearchAdapter;
        holder = commonViewHolder;
    }

    @Override
    public void onClick(View view) {
        PhoneContact phoneContact = adapter.getData().get(holder.getAdapterPosition());
        Intent intent = new Intent();
        intent.putExtra("phone", phoneContact.getPhone());
        adapter.activity.setResult(1001, intent);
        adapter.activity.finish();
    }
}
