/*
 * Fills an indexed contact list with letter title rows and contact rows. Each contact row shows
 * the name, an avatar loaded from the file server, and a circular text avatar built from the name.
 * It has no click handling or selection state of its own.
 */
package com.zalrolio.module_contact.contact.adapter;

import app.util.ImageLoader2;
import app.util.SysConfigStore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module_contact.R;
import com.netease.nim.avchatkit.common.log.LogUtil;

import me.yokeyword.indexablerv.IndexableAdapter;

public class IndexContactAdapter extends IndexableAdapter<IndexBean> {
    private LayoutInflater inflater;
    private Context context;

    /**
     * The context is kept because each bind needs it to read the file server address.
     */
    public IndexContactAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // index title row
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use the same index layout as ContactPhoneAdapter, so the title view must
        // carry a tv_index view.
        View view = inflater.inflate(R.layout.indexable_item_index, parent, false);
        return new IndexTitleHolder(view);
    }

    // contact row
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Content rows share the item_contact_il layout with GroupMemberAdapter, so both depend on
        // the same tv_name, iv_head and iv_head_text ids.
        View view = inflater.inflate(R.layout.item_contact_il, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexTitleHolder contactHolder = (IndexTitleHolder) holder;
        // Logs every title bind at error level, with the title appended to the "indexTitle" label.
        LogUtil.e("indexTitle", "indexTitle" + indexTitle);
        contactHolder.indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexBean contact) {
        ContactHolder contactHolder = (ContactHolder) holder;
        contactHolder.nameText.setText(contact.getShowName());
        // The avatar address is the file server address followed by the contact's avatar. The same
        // show name also fills the text avatar view.
        ImageLoader2.loadImageTransparent(contactHolder.avatar, SysConfigStore.getFileServerAddr(context)+ contact.getAvatar());
        ImageLoader2.setCircleText(contactHolder.avatarText, contact.getShowName());
    }

    /**
     * Title holder that keeps only the index letter view.
     */
    private class IndexTitleHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        IndexTitleHolder(@NonNull View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Contact holder that keeps the name view, the image avatar and the text avatar found in the
     * shared layout.
     */
    private class ContactHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView avatar;
        CircleTextImage avatarText;

        ContactHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.iv_head);
            avatarText = itemView.findViewById(R.id.iv_head_text);
        }
    }
}
