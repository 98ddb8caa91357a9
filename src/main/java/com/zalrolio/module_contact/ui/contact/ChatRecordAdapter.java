/*
 * Fills each row of one user's chat record list with that user's name, the message text and a
 * formatted time. The name and avatar come from the owning activity, and only the first row shows
 * the avatar.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Context;

import app.util.AppUtils;
import app.util.TimeUtils;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

class ChatRecordAdapter extends BaseRecyclerAdapter<ChatMessage> {
  final UserChatRecordActivity activity;

  ChatRecordAdapter(UserChatRecordActivity activity, Context context, int layoutId, List<ChatMessage> data) {
    super( context,  layoutId, data);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, ChatMessage message, int position)
  {
    // only the first record shows the avatar
    if (position == 0)
    {
      // 0 is View.VISIBLE. The else branch uses 4, View.INVISIBLE, which hides the avatar but
      // keeps its space so the later rows stay aligned with the first.
      holder.setViewVisibility(R.id.iv_head, 0);
      holder.loadImageWithPlaceholder(R.id.iv_head, AppUtils.getFilesDirPath() + activity.avatar, activity.userName);
    }
    else
    {
      holder.setViewVisibility(R.id.iv_head, 4);
    }
    holder.setText2(R.id.tv_user_name, activity.userName);
    holder.setText2(R.id.tv_chat_content, message.getContent());
    holder.setText2(R.id.tv_time, TimeUtils.formatSmartTime(message.getTime()));
  }
}
