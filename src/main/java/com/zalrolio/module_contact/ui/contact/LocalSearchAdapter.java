/*
 * Binds friends from the local search results into rows. Each row highlights the typed key in the
 * memo or nickname, loads the avatar, and gets a click handler. The current key is read from the
 * activity's mInputKey on every bind, so rebinding after the key changes moves the highlight.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Context;

import app.util.SysConfigStore;

import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

class LocalSearchAdapter extends BaseRecyclerAdapter<Friend> {

    final LocalSearchActivity activity;

    LocalSearchAdapter(LocalSearchActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);

        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, Friend item, int position) {
        String memo = item.getMemo();
        String nickname = item.getNickname();

        // The memo takes precedence over the nickname. With key "an", memo "Dan" and nickname
        // "Jane", the memo is highlighted. contains is case-sensitive, and nickname is
        // dereferenced without a null check.
        if (memo != null && memo.contains(activity.mInputKey)) {
            holder.setHighlightText(R.id.tv_result, memo, activity.mInputKey);
        } else if (nickname.contains(activity.mInputKey)) {
            holder.setHighlightText(R.id.tv_result, nickname, activity.mInputKey);
        } else {
            // If neither field contains the key, the show name is shown without a highlight.
            holder.setText2(R.id.tv_result, item.getShowName());
        }
        // The avatar address is the file server address followed by the avatar path; the show name goes
        // along for the placeholder.
        holder.loadImageWithPlaceholder(R.id.iv_head, SysConfigStore.getFileServerAddr(activity.context) + item.getAvatar(), item.getShowName());

        // A fresh listener is built on each bind from this adapter and the holder.
        holder.setOnItemClickListener(new FriendItemClickListener(this, holder));
    }
}
