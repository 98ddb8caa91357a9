/*
 * Recycler adapter for phone-contact search results. Each bind highlights the activity's searchKey
 * in the name and shows the phone number. It picks the avatar source by whether a saved friend has
 * that phone, and shows either the added marker or the invite button. Row taps go to
 * PhoneContactItemClickListener and invite taps go to PhoneSearchInviteClickListener.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.util.ImageLoader2;

import com.zalrolio.common.bean.PhoneContact;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

class PhoneSearchAdapter extends BaseRecyclerAdapter<PhoneContact> {
    final PhoneSearchActivity activity;

    PhoneSearchAdapter(PhoneSearchActivity phoneSearchActivity, Context context, int res, List<PhoneContact> datas) {
        super(context, res, datas);
        activity = phoneSearchActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, PhoneContact item, int position) {
        String name = item.getName();
        // Only the first match is highlighted: the name Anna with key n highlights indices 1 to 2,
        // the first n.
        if (name.contains(activity.searchKey)) {
            holder.setHighlightRange(R.id.tv_name, name, name.indexOf(activity.searchKey), name.indexOf(activity.searchKey) + activity.searchKey.length());
        } else {
            holder.setText2(R.id.tv_name, name);
        }
        holder.setText2(R.id.tv_phone, item.getPhone());

        Friend friend = FriendHelper.findFriendByPhone(item.getPhone());
        // Non-friends get the system contact photo addressed by their contact id; friends get
        // their stored avatar path under the app files directory.
        if (friend == null) {
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(item.getContactId()));
            ImageLoader2.loadUri((ImageView) holder.getView(R.id.iv_head), contactUri);
        } else {
            ImageLoader2.loadImageTransparent((ImageView) holder.getView(R.id.iv_head), AppUtils.getFilesDirPath() + friend.getAvatar());
        }
        holder.setCircleText(R.id.iv_head_text, item.getName());

        // tv_add is hidden in both branches, so each row shows exactly one of tv_added or
        // tv_invite.
        if (FriendHelper.hasFriendWithPhone(item.getPhone())) {
            holder.setViewVisibility(R.id.tv_invite, View.GONE);
            holder.setViewVisibility(R.id.tv_add, View.GONE);
            holder.setViewVisibility(R.id.tv_added, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_invite, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_add, View.GONE);
            holder.setViewVisibility(R.id.tv_added, View.GONE);
        }
        holder.setOnItemClickListener(new PhoneContactItemClickListener(this, item));
        holder.setOnClickListener2(R.id.tv_invite, new PhoneSearchInviteClickListener(this, holder));
    }
}
