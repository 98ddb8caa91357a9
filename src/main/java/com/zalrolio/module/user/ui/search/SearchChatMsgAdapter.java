/*
 * Binds each chat search hit to a row: the message text with the typed key highlighted, plus the
 * title and avatar of the group or friend it belongs to. Each bound row gets a new click listener
 * that opens the conversation at that message.
 */
package com.zalrolio.module.user.ui.search;

import app.util.AppUtils;

import android.content.Context;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;

import java.util.List;

class SearchChatMsgAdapter extends BaseRecyclerAdapter<ChatMessage> {

    final SearchChatMsgActivity activity;

    SearchChatMsgAdapter(SearchChatMsgActivity activity, Context context, int layoutId, List<ChatMessage> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, ChatMessage chatMessage, int position) {
        
        String content = chatMessage.getContent();
        // Reads the key live from the activity, so rows bound after a new search use the new key.
        if (content.contains(activity.mInputKey)) {
            holder.setHighlightText(R.id.tv_content, content, activity.mInputKey);
        } else {
            holder.setText2(R.id.tv_content, content);
        }

        if (chatMessage.getGroup() != null) {
            holder.setText2(R.id.tv_title, chatMessage.getGroup().getTitle());
            // Image paths are built by appending the stored value to the app files directory path.
            holder.loadImageUrl(R.id.iv_head, AppUtils.getFilesDirPath() + chatMessage.getGroup().getGroupHead());
        } else if (chatMessage.getFriend() != null) {
            String showName = chatMessage.getFriend().getShowName();
            holder.setText2(R.id.tv_title, showName);
            holder.loadImageWithPlaceholder(R.id.iv_head, AppUtils.getFilesDirPath() + chatMessage.getFriend().getAvatar(),
                    showName);
        }

        // The holder is passed rather than the position, so the listener looks the row up when
        // tapped.
        holder.setOnItemClickListener(new ChatItemClickListener(this, holder, chatMessage));
    }

}
