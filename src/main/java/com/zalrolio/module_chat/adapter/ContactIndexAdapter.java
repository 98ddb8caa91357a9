/*
 * Fills a me.yokeyword indexable list with IndexBean contacts. The library asks for title holders
 * for index headings and content holders for contact rows, and this adapter inflates one layout
 * for each kind. Headings show the index string unchanged. Contact rows show the display name, an
 * avatar image loaded from the file server, and a circle text built from the same name.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader2;
import app.util.SysConfigStore;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module_chat.R;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Describe：联系人索引列表
 */
public class ContactIndexAdapter extends IndexableAdapter<IndexBean> {
    private Context context;
    /**
     * Created once from the constructor's context and reused for every inflate call below.
     */
    private LayoutInflater inflater;


    public ContactIndexAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.indexable_item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact_il, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // Assumes the holder was made by onCreateTitleViewHolder; any other holder type throws
        // ClassCastException at this cast.
        IndexViewHolder vh = (IndexViewHolder) holder;
        vh.indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexBean item) {
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        contactHolder.nameView.setText(item.getShowName());
        // The image address is the configured file server address followed directly by the item's
        // avatar path, with no separator added; prefix "S/" and avatar "a.png" request "S/a.png".
        ImageLoader2.loadImageTransparent(contactHolder.avatarView, SysConfigStore.getFileServerAddr(context) + item.getAvatar());
        // Both avatar views are set on every bind, because a recycled holder would otherwise keep
        // the previous contact's picture and text.
        ImageLoader2.setCircleText(contactHolder.avatarTextView, item.getShowName());
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        IndexViewHolder(@NonNull View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView          nameView;
        CircleTextImage   avatarTextView;
        ImageView         avatarView;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            avatarView = itemView.findViewById(R.id.iv_head);
            avatarTextView = itemView.findViewById(R.id.iv_head_text);
        }
    }
}
