/*
 * Row tap handler for phone search results: it looks up a saved friend by the contact's phone
 * number and, when one exists, navigates to the contact detail route with that friend's id under
 * the userId key. Tapping a contact who is not a saved friend does nothing.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import app.util.Navigator;

import com.zalrolio.common.bean.PhoneContact;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import java.util.HashMap;
import java.util.Map;

class PhoneContactItemClickListener implements CommonViewHolder.OnItemClickListener {
    final PhoneSearchAdapter adapter;
    final PhoneContact phoneContact;

    PhoneContactItemClickListener(PhoneSearchAdapter phoneSearchAdapter, PhoneContact phoneContact) {
        adapter = phoneSearchAdapter;
        this.phoneContact = phoneContact;
    }

    @Override
    public void onItemClick(View view) {
        Friend friend = FriendHelper.findFriendByPhone(phoneContact.getPhone());
        if (friend == null) {
            return;
        }
        Map map = new HashMap();
        map.put("userId", friend.getId());
        Navigator.navigateWithParams("/contact/ContactDetail", map);
    }
}
