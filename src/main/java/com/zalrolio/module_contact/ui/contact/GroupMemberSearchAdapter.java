/*
 * Binds each group member search result row: the name, with the activity's current search key
 * highlighted when it appears, the avatar with a nickname placeholder, and a fresh click listener
 * that reads the activity's search mode.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Context;

import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

import app.util.SysConfigStore;

/**
 * 搜索群成员的Adapter
 */
class GroupMemberSearchAdapter extends BaseRecyclerAdapter<GroupMember> {

    final GroupMSearchActivity activity;

    GroupMemberSearchAdapter(GroupMSearchActivity activity, Context context, int layoutResId, List<GroupMember> datas) {
        super(context, layoutResId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(final CommonViewHolder holder, GroupMember groupMember, int position) {
        String nameAndNickname = groupMember.getShowName();
        if (nameAndNickname.contains(activity.mInputKey)) {
            // Only the first match is highlighted: for show name "Anna Li" and key "na", indexOf
            // gives start 2 and end 2 + 2 = 4.
            holder.setHighlightRange(R.id.tv_result,nameAndNickname,
                    nameAndNickname.indexOf(activity.mInputKey),
                    nameAndNickname.indexOf(activity.mInputKey)+activity.mInputKey.length());
        } else {
            // Without a match the row shows the nickname rather than the show name.
            holder.setText2(R.id.tv_result, groupMember.getNickName());
        }

        // The avatar URL is the file server address joined with the avatar; the nickname feeds the
        // placeholder.
        holder.loadImageWithPlaceholder(R.id.iv_head,SysConfigStore.getFileServerAddr(activity.context) +groupMember.getAvatar(),groupMember.getNickName());
        // A new listener is made on each bind and keeps the holder, so the row's position is
        // looked up at click time, not bind time.
        holder.setOnItemClickListener(new GroupMemberSearchItemClickListener(this,holder));
    }

}
