/*
 * Binds chat messages found by search into result rows. The content is highlighted when it
 * contains the activity's current keyword. The title and head image come from the message's group,
 * or else from its friend. Each row gets a ChatItemClickListener2 that opens the chat at that
 * message.
 */
package com.zalrolio.module.user.ui.search;

import android.content.Context;

import app.util.AppUtils;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;

import java.util.List;

class ChatAdapter extends BaseRecyclerAdapter<ChatMessage> {
  final SearchResultActivity activity;

  ChatAdapter(SearchResultActivity activity, Context context, int layoutId,
      List<ChatMessage> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, ChatMessage item, int position) {

    String content = item.getContent();

    // The match is case-sensitive, so a message that matches only in another case is shown as
    // plain text.
    if(content.contains(activity.keyword)){
      holder.setHighlightText(R.id.tv_content, content,activity.keyword);
    }else {
      holder.setText2(R.id.tv_content, content);
    }

    // The group takes precedence over the friend; with neither set, the title and image keep
    // whatever the recycled row last showed.
    if (item.getGroup() != null) {
      holder.setText2(R.id.tv_title, item.getGroup().getTitle());
      holder.loadImageUrl(R.id.iv_head,
          AppUtils.getFilesDirPath() + item.getGroup().getGroupHead());
    } else if (item.getFriend() != null) {
      holder.setText2(R.id.tv_title, item.getFriend().getShowName());
      holder.loadImageWithPlaceholder(R.id.iv_head,
          AppUtils.getFilesDirPath() + item.getFriend().getAvatar(),
          item.getFriend().getShowName());
    }
    holder.setOnItemClickListener(new ChatItemClickListener2(this, holder, item));
  }
}
