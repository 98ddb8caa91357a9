/*
 * Binds group entries into rows of one list that shows a managed section and a joined section. A
 * section title appears on the first row and wherever the admin flag differs from the previous
 * row. Each row shows the name with the member count, the avatar, and a VIP icon when flagged, and
 * opens the group chat on tap.
 */
package com.zalrolio.module_contact.ui.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.util.AppUtils;

import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

class MyGroupsAdapter extends BaseRecyclerAdapter<RespGroupList.GroupsBean> {

    final MyGroupsActivity activity;

    MyGroupsAdapter(MyGroupsActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);

        this.activity = activity;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void convert(CommonViewHolder holder, RespGroupList.GroupsBean item, int position) {
        String title = null;

        // The title text depends only on role: owner or admin gives the managed heading, and any
        // other role gives the joined heading.
        if (position == 0) {
            if ("owner".equals(item.getRole()) || "admin".equals(item.getRole())) {
                title = "管理的群聊";
            } else {
                title = "加入的群聊";
            }
        } else {
            RespGroupList.GroupsBean preItem = getData().get(position - 1);
            // The test compares isAdmin flags, while the text comes from role. For rows admin,
            // admin, member, titles appear on rows 0 and 2 only, so each kind must be grouped
            // together in the data for one title per section.
            if (preItem.isAdmin() != item.isAdmin()) {
                if ("owner".equals(item.getRole()) || "admin".equals(item.getRole())) {
                    title = "管理的群聊";
                } else {
                    title = "加入的群聊";
                }
            }
        }

        // Visibility is set in both branches because rows are recycled; a reused row would
        // otherwise keep a title from its previous item.
        if (title != null) {
            holder.setViewVisibility(R.id.tv_title_g, View.VISIBLE);
            holder.setText2(R.id.tv_title_g, title);
        } else {
            holder.setViewVisibility(R.id.tv_title_g, View.GONE);
        }

        holder.setText2(R.id.tv_name, String.format("%s(%d)", item.getName(), item.getCount()));

        // The avatar address is the app files-directory path joined with the item's avatar path.
        holder.loadImageUrl(R.id.iv_head, AppUtils.getFilesDirPath() + item.getAvatar());
        holder.setOnClickListener2(R.id.ll_content, new GroupItemClickListener(this, holder));

        // The else branch clears the drawables so a recycled row does not keep a VIP icon from an
        // earlier item.
        if (item.getIs_vip() == 1) {
            holder.setCompoundDrawable(R.id.tv_name,
                    activity.context.getResources().getDrawable(R.drawable.icon_session_vip), 3);
        } else {
            holder.clearCompoundDrawables(R.id.tv_name);
        }
    }
}
