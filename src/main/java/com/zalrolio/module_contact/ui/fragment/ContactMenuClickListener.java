/*
 * Dispatches header menu taps by position. Position 0 resets the stored new-friend count and opens
 * NewFriendActivity, position 1 opens MyGroupsActivity, and any other position does nothing.
 */
package com.zalrolio.module_contact.ui.fragment;

import android.content.Intent;
import android.view.View;

import app.util.NotifyUtils;
import app.util.Navigator;

import com.zalrolio.common.bean.IndexMenu;
import com.zalrolio.module_contact.ui.contact.MyGroupsActivity;
import com.zalrolio.module_contact.ui.contact.NewFriendActivity;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

class ContactMenuClickListener implements IndexableHeaderAdapter.OnItemHeaderClickListener<IndexMenu> {

    final ContactListFragment fragment;

    ContactMenuClickListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int p, IndexMenu indexItem) {
        //新朋友
        if (p == 0) {
            // The count is zeroed before navigating, so the next refreshNewFriendUnread reads 0
            // and clears the badge on entry 0.
            NotifyUtils.saveContactCount(fragment.context, 0);
            Navigator.startActivity(fragment.context, NewFriendActivity.class);
        } else if (p == 1) {
            Intent intent = new Intent(fragment.getActivity(), MyGroupsActivity.class);
            fragment.startActivity(intent);
        }
    }

}
