/*
 * Header section for an indexable list. The base class receives the index, the title and the menu
 * items, and this adapter draws each IndexMenu as a row with a title, an icon resource, an unread
 * badge and a bottom divider.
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

import com.zalrolio.common.bean.IndexMenu;
import com.zalrolio.module_chat.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class MenuIndexAdapter extends IndexableHeaderAdapter<IndexMenu> {
    private LayoutInflater inflater;

    public MenuIndexAdapter(String index, String indexTitle, List<IndexMenu> items, Context context) {
        super(index, indexTitle, items);
        // The inflater comes from the given context and is reused by every
        // onCreateContentViewHolder call.
        this.inflater = inflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact_il_h, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexMenu item) {
        MenuViewHolder contactHolder = (MenuViewHolder) holder;
        contactHolder.titleView.setText(item.getTitle());
        contactHolder.iconView.setImageResource(item.getAvatarId());

        // The badge is set in both branches on every bind, because a recycled holder keeps the
        // visibility from its previous item; an unread count of 3 shows "3", and 0 or less hides
        // the badge.
        if(item.getUnRead() > 0) {
            contactHolder.badgeView.setVisibility(View.VISIBLE);
            contactHolder.badgeView.setText(String.valueOf(item.getUnRead()));
        }  else
            contactHolder.badgeView.setVisibility(View.GONE);

        // getAdapterPosition counts rows across the whole adapter, so the divider goes to
        // whichever row sits at position 1; rows added above this header change which menu row
        // gets it.
        if(holder.getAdapterPosition() == 1)
            contactHolder.dividerView.setVisibility(View.VISIBLE);
        else
            contactHolder.dividerView.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType() {
        return 100;
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView  titleView;
        View      dividerView;
        ImageView iconView;
        TextView  badgeView;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_head);
            badgeView = (TextView)itemView.findViewById(R.id.tv_unread);
            dividerView = (View)itemView.findViewById(R.id.view_bot_line);
        }
    }
}
