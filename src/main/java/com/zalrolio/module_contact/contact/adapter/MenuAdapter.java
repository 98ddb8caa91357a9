/*
 * Fills a header section of menu entries at the top of an indexed list. Each entry shows a title,
 * an icon resource and an unread badge. The entry at one list position also shows a divider line.
 */
package com.zalrolio.module_contact.contact.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.bean.IndexMenu;
import com.zalrolio.module_contact.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class MenuAdapter extends IndexableHeaderAdapter<IndexMenu> {
    private LayoutInflater inflater;

    /**
     * Unlike the contact adapters, no context is kept, because binding uses only resource ids
     * carried by each menu item.
     */
    public MenuAdapter(String header, String tag, List<IndexMenu> datas, Context context) {
        super(header, tag, datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact_il_h, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexMenu menu) {
        MenuHolder menuHolder = (MenuHolder) holder;
        menuHolder.nameText.setText(menu.getTitle());
        menuHolder.icon.setImageResource(menu.getAvatarId());
        // The badge shows only for a positive count. For example, 3 shows "3", while 0 or a
        // negative count hides it.
        if (menu.getUnRead() > 0) {
            menuHolder.unreadText.setVisibility(View.VISIBLE);
            menuHolder.unreadText.setText(String.valueOf(menu.getUnRead()));
        } else {
            menuHolder.unreadText.setVisibility(View.GONE);
        }
        // getAdapterPosition counts across the whole list, not only this header. So only the row
        // at overall position 1 shows the line. A holder without a position, which gives -1, hides
        // it.
        if (holder.getAdapterPosition() == 1) {
            menuHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            menuHolder.bottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return 100;
    }

    /**
     * Holds the title, icon, unread badge and divider views for one menu row.
     */
    private class MenuHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView icon;
        TextView unreadText;
        View bottomLine;

        MenuHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.iv_head);
            unreadText = itemView.findViewById(R.id.tv_unread);
            bottomLine = itemView.findViewById(R.id.view_bot_line);
        }
    }
}
