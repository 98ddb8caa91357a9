/*
 * Opens a contact's detail page when a phone-contact row is tapped. It looks up a saved friend
 * whose phone matches the row's phone. Only when one is found does it navigate to the contact
 * detail route, passing the friend's id under the "userId" key.
 */
package com.zalrolio.module_contact.contact.adapter;

import android.view.View;

import app.util.Navigator;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;

class ContactDetailClickListener implements IndexableAdapter.OnItemContentClickListener<IndexBean> {

    final ContactPhoneAdapter adapter;

    ContactDetailClickListener(ContactPhoneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, IndexBean entity) {
        Friend friend = FriendHelper.findFriendByPhone(entity.getPhone());
        // A phone with no matching friend makes the tap do nothing.
        if (friend != null) {
            Map params = new HashMap<>();
            params.put("userId", friend.getId());
            Navigator.navigateWithParams("/contact/ContactDetail", params);
        }
    }
}
