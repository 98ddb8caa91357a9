/*
 * Fills an indexed contact list whose rows can show a selection mark and a dimming layer. Each
 * row's state comes from the bean's isSel and isDisabled flags. The special title "groupM" swaps
 * the letter title for a group layout. Calling disableSelection turns the selection mark off for
 * rows bound afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module_contact.R;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 通讯录列表适配器
 */
public class SelectableContactAdapter extends IndexableAdapter<IndexBean> {

    private LayoutInflater inflater;
    private Context context;

    public SelectableContactAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // index title row
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.indexable_item_index_sel, parent, false);
        return new GroupTitleHolder(view);
    }

    /**
     * Read on every content bind. Rows already on screen keep their mark until they are bound
     * again.
     */
    boolean selectable = true;

    /**
     * There is no matching call to turn selection back on.
     */
    public void disableSelection() {
        this.selectable = false;
    }

    // contact row
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact_il_sel, parent, false);
        return new SelectableContactHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        GroupTitleHolder contactHolder = (GroupTitleHolder) holder;
        // For the title "groupM", the group layout replaces the letter. INVISIBLE keeps the hidden
        // view's space, so the title row height does not change between the two kinds.
        if ("groupM".equals(indexTitle)) {
            contactHolder.groupLayout.setVisibility(View.VISIBLE);
            contactHolder.indexText.setVisibility(View.INVISIBLE);
        } else {
            contactHolder.groupLayout.setVisibility(View.INVISIBLE);
            contactHolder.indexText.setVisibility(View.VISIBLE);
            contactHolder.indexText.setText(indexTitle);
        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexBean contact) {
        SelectableContactHolder contactHolder = (SelectableContactHolder) holder;
        // The mark's selected state is set from the bean on every bind, so a recycled holder never
        // shows the previous row's selection.
        if (selectable) {
            contactHolder.selectIcon.setVisibility(View.VISIBLE);
            contactHolder.selectIcon.setSelected(contact.isSel());
        } else {
            contactHolder.selectIcon.setVisibility(View.GONE);
        }
        contactHolder.nameText.setText(contact.getShowName());
        // A disabled contact gets the overlay layer shown over its row. Otherwise the layer is
        // GONE.
        contactHolder.layer.setVisibility(contact.isDisabled() ? View.VISIBLE : View.GONE);
        // Same avatar address rule as the other contact adapters: the file server address followed
        // by the avatar value.
        ImageLoader2.loadImageTransparent(contactHolder.avatar, SysConfigStore.getFileServerAddr(context) + contact.getAvatar());
        ImageLoader2.setCircleText(contactHolder.avatarText, contact.getShowName());
    }

    /**
     * Title holder with both the letter view and the group layout, switched by the title text.
     */
    private class GroupTitleHolder extends RecyclerView.ViewHolder {
        TextView indexText;
        LinearLayout groupLayout;

        GroupTitleHolder(@NonNull View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
            groupLayout = itemView.findViewById(R.id.ll_group_m);
        }
    }

    /**
     * Content holder that adds the selection mark and overlay layer to the usual name and avatar
     * views.
     */
    private class SelectableContactHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView avatar;
        ImageView selectIcon;
        View layer;
        CircleTextImage avatarText;

        SelectableContactHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.iv_head);
            selectIcon = itemView.findViewById(R.id.iv_sel);
            layer = itemView.findViewById(R.id.view_layer);
            avatarText = itemView.findViewById(R.id.iv_head_text);
        }
    }

    /**
     * Starts at 0 until setCurrentId replaces it.
     */
    long currentId = 0L;

    public void setCurrentId(long id) {
        currentId = id;
    }
}
