/*
 * Binds local chat message search results to list rows. Each row highlights the first match of the
 * activity's current keyword, tints starred messages and shows their star icon, and shows a
 * formatted time. The sender's avatar and name come from one of three sources: the group member
 * record for group sessions, the activity's friend when the sender id equals the session id, or
 * the logged-in user otherwise. Each row gets a ChatMessageOpenListener that opens the message in
 * its chat.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader2;
import app.util.SysConfigStore;
import app.util.TimeUtils;
import app.util.UserSession;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class LocalMsgSearchAdapter extends BaseRecyclerAdapter<ChatMessage> {


    /**
     * Source of searchKeyword, sessionType, sessionId, friend and context, all read at bind time.
     */
    final LocalMsgSearchActivity activity;

    LocalMsgSearchAdapter(LocalMsgSearchActivity activity, Context context, int layout, List datas) {
        super(context, layout, datas);
        this.activity = activity;

    }

    @Override
    public void convert(CommonViewHolder holder, final ChatMessage item, int position) {
        String content = item.getContent();
        // The match is case-sensitive and only the first occurrence is highlighted. Example:
        // content "hello world" with keyword "wor" highlights 6 to 9. Content and keyword must be
        // non-null.
        if (content.contains(activity.searchKeyword)) {
            holder.setHighlightRange(R.id.content_tv, content, content.indexOf(activity.searchKeyword), content.indexOf(activity.searchKeyword) + activity.searchKeyword.length());
        } else {
            holder.setText2(R.id.content_tv, content);
        }
        // Both branches set the background and star visibility, because a recycled holder keeps
        // the previous item's look.
        if (item.getIsStar() == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#fffff9eb"));
            holder.setViewVisibility(R.id.star_iv, View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.setViewVisibility(R.id.star_iv, View.GONE);
        }
        holder.setText2(R.id.time_tv, TimeUtils.formatSmartTime(item.getTime()));


        if ("GROUP".equals(activity.sessionType)) {
            // Finds the sender's row in this group by imId and groupId. unique() fails if the pair
            // matches more than one row.
            GroupMember member = (GroupMember) DaoFactory.getInstance().getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Imid.eq(item.getImId())
                    , GroupMemberDao.Properties.GroupId.eq(activity.sessionId)).unique();
            if (member != null) {
            // The avatar URL is the file server address followed by the stored avatar path. The name is
            // the placeholder text.
            ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv), SysConfigStore.getFileServerAddr(activity.context)
                    + member.getAvatar(), TextUtils.isEmpty(member.getMemo()) ? member.getNickName() : member.getMemo());

            holder.setText2(R.id.nick_name_tv, !TextUtils.isEmpty(member.getMemo()) ? member.getMemo() : member.getNickName());
            } else {
                // With no member row, the avatar URL is just the file server address, and the
                // sender's imId is shown as name and placeholder text.
                ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv), SysConfigStore.getFileServerAddr(activity.context), String.valueOf(item.getImId()));
                holder.setText2(R.id.nick_name_tv, String.valueOf(item.getImId()));
            }

        } else if (item.getSessionId().equals(item.getImId())) {
            // The name prefers the friend's memo, then nickname, then the imId when friend is
            // null. The avatar path here comes from UserSession.
            String friendName = activity.friend == null ? String.valueOf(item.getImId())
                    : (!TextUtils.isEmpty(activity.friend.getMemo()) ? activity.friend.getMemo() : activity.friend.getNickname());
            ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv), SysConfigStore.getFileServerAddr(activity.context)
                    + UserSession.getAvatar(activity.context), friendName);

            holder.setText2(R.id.nick_name_tv, friendName);
        } else {
            // All other rows show the logged-in user's avatar and nickname from UserSession.
            ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv), SysConfigStore.getFileServerAddr(activity.context)
                    + UserSession.getAvatar(activity.context), UserSession.getNickname(activity.context));
            holder.setText2(R.id.nick_name_tv, UserSession.getNickname(activity.context));
        }
        // A new listener per bind carries this row's item, so a recycled holder opens the message
        // it currently shows.
        holder.setOnItemClickListener(new ChatMessageOpenListener(this,item));

    }
}
