/*
 * Handles a tap on a contact result. When the activity's actionType is "tranMsg", it posts an
 * EVENT_SELECT_CONTACT event carrying the friend. Otherwise it opens the contact detail route with
 * the friend's id as userId.
 */
package com.zalrolio.module.user.ui.search;

import android.view.View;

import app.util.EventBusUtils;
import app.util.Navigator;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import java.util.HashMap;
import java.util.Map;

class ContactItemClickListener implements CommonViewHolder.OnItemClickListener {
  final ContactAdapter adapter;

  final CommonViewHolder holder;

  ContactItemClickListener(ContactAdapter adapter, CommonViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onItemClick(View v) {
    // The friend is fetched by the holder's adapter position at click time, not captured at bind
    // time.
    Friend item = adapter.getData().get(holder.getAdapterPosition());
    if ("tranMsg".equals(adapter.activity.actionType)) {

      EventBusUtils.postEvent(new Event("EVENT_SELECT_CONTACT", item));
    } else {
      Map<String, Object> params = new HashMap<>();
      params.put("userId", item.getId());
      Navigator.navigateWithParams("/contact/ContactDetail", params);
    }
  }
}
