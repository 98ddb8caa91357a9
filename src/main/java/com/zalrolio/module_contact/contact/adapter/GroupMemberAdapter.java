/*
 * Fills a header section of group members in an indexed list. Each row shows the member's name
 * with a role icon to its right, an avatar loaded from the file server, and a circular text avatar
 * made from the name.
 */
package com.zalrolio.module_contact.contact.adapter;

import app.util.ImageLoader2;
import app.util.SysConfigStore;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * 群成员列表
 */
public class GroupMemberAdapter extends IndexableHeaderAdapter<IndexBean> {
    private LayoutInflater inflater;
    private Context context;

    /**
     * The header and tag strings and the data list go straight to the library header adapter. The
     * context is kept for resources and the file server address.
     */
    public GroupMemberAdapter(String header, String tag, List<IndexBean> datas, Context context) {
        super(header, tag, datas);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact_il, parent, false);
        return new GroupMemberHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexBean memberInfo) {
        GroupMemberHolder menuHolder = (GroupMemberHolder) holder;
        menuHolder.nameText.setText(memberInfo.getShowName());
        // Only the exact role "owner" gets the owner icon. Every other value, including null or
        // "member", gets the admin icon.
        Drawable drawableRole = "owner".equals(memberInfo.getRole()) ? context.getResources().getDrawable(R.drawable.icon_group_m_owner) : context.getResources().getDrawable(R.drawable.icon_group_m_admin);
        menuHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRole, null);// 设置右边的图片
        ImageLoader2.loadImageTransparent(menuHolder.avatar, SysConfigStore.getFileServerAddr(context)+ memberInfo.getAvatar());
        ImageLoader2.setCircleText(menuHolder.avatarText, memberInfo.getShowName());
    }

    @Override
    public int getItemViewType() {
        return 100;
    }

    /**
     * Caches the row views once so that binding does not search the layout again.
     */
    private class GroupMemberHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView avatar;
        CircleTextImage avatarText;

        GroupMemberHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.iv_head);
            avatarText = itemView.findViewById(R.id.iv_head_text);
        }
    }
}
