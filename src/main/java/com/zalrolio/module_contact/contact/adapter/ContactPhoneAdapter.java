/*
 * Fills an indexed list of phone-book contacts, with letter title rows and one row per contact.
 * Each content row is matched against saved friends by phone number. That match picks the avatar
 * source and whether the "added" label or the invite label shows. Taps on the invite label go to
 * the PhoneActionListener passed to the constructor, through ContactPhoneClickListener. Taps on
 * the row body go through ContactDetailClickListener.
 */
package com.zalrolio.module_contact.contact.adapter;

import app.util.AppUtils;
import app.util.ImageLoader2;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module_contact.R;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactPhoneAdapter extends IndexableAdapter<IndexBean> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-private so that ContactPhoneClickListener can read it when a click arrives; it is
     * not null-checked there.
     */
    PhoneActionListener listener;

    public ContactPhoneAdapter(Context context, PhoneActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    // index title row
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.indexable_item_index, parent, false);
        return new PhoneTitleHolder(view);
    }

    // phone contact row
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.contact_item_contact_il_phone, parent, false);
        return new PhoneContactHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        PhoneTitleHolder contactHolder = (PhoneTitleHolder) holder;
        contactHolder.indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexBean contact) {
        PhoneContactHolder contactHolder = (PhoneContactHolder) holder;
        contactHolder.nameText.setText(contact.getShowName());
        contactHolder.phoneText.setText(contact.getPhone());
        // The friend lookup decides which avatar source is used. The separate hasFriendWithPhone
        // check below decides which labels show.
        Friend friend = FriendHelper.findFriendByPhone(contact.getPhone());
        if (friend == null) {
            // not a friend yet: show the photo of the phone contact
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getUserId());
            // The phone-book contact id from getUserId is appended to the platform contacts URI.
            // For example, id 42 becomes ".../contacts/42".
            ImageLoader2.loadUri(contactHolder.avatar, uri);
        } else {
            // The friend's stored avatar path is joined straight onto the app files directory
            // path, with no separator added here.
            ImageLoader2.loadImageTransparent(contactHolder.avatar, AppUtils.getFilesDirPath()+ friend.getAvatar());
        }
        // The show name also fills the circular text avatar, so the row has something to display
        // beside the image.
        contactHolder.avatarText.setText4CircleImage(contact.getShowName());
        // All three labels are set on every bind, because recycled holders keep the visibility
        // left by their previous row. addText stays hidden in both branches.
        if (FriendHelper.hasFriendWithPhone(contact.getPhone())) {
            contactHolder.inviteText.setVisibility(View.GONE);
            contactHolder.addText.setVisibility(View.GONE);
            contactHolder.addedText.setVisibility(View.VISIBLE);
        } else {
            contactHolder.inviteText.setVisibility(View.VISIBLE);
            contactHolder.addText.setVisibility(View.GONE);
            contactHolder.addedText.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so that it holds this row's bean. A recycled holder
        // therefore never sends an earlier row's phone.
        contactHolder.inviteText.setOnClickListener(new ContactPhoneClickListener(this, contact));
        // The row-tap handler belongs to the whole adapter, not the holder, so each bind replaces
        // it with an equivalent instance.
        setOnItemContentClickListener(new ContactDetailClickListener(this));
    }

    private class PhoneTitleHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        PhoneTitleHolder(@NonNull View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
        }
    }

    private class PhoneContactHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView phoneText;
        ImageView avatar;
        TextView addText;
        TextView addedText;
        TextView inviteText;
        CircleTextImage avatarText;

        PhoneContactHolder(@NonNull View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.tv_phone);
            nameText = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.iv_head);
            addText = itemView.findViewById(R.id.tv_add);
            addedText = itemView.findViewById(R.id.tv_added);
            inviteText = itemView.findViewById(R.id.tv_invite);
            avatarText = itemView.findViewById(R.id.iv_head_text);
        }
    }

    /**
     * Receives a phone number and an action code. The only code sent from these adapters is 0,
     * from the invite label.
     */
    public interface PhoneActionListener {
        void onPhoneAction(String phone, int action);
    }
}
