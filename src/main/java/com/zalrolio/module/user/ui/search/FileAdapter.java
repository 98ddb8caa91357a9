/*
 * Binds file messages found by search into result rows. The message content is parsed as JSON into
 * a FileMsg, which gives the file name for the icon and the size for the subtitle. The title shows
 * the message's image URL field. The subtitle is a direction prefix, then the friend's or group
 * session's name, then the formatted size. Each row gets a FileItemClickListener.
 */
package com.zalrolio.module.user.ui.search;

import android.content.Context;

import app.data.DaoFactory;
import app.util.StorageUtils;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;

import java.util.List;

class FileAdapter extends BaseRecyclerAdapter<ChatMessage> {
  final SearchResultActivity activity;

  FileAdapter(SearchResultActivity activity, Context context, int layoutId,
      List<ChatMessage> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, ChatMessage item, int position) {

    String content = item.getContent();
    FileMsg fileMsg = JSON.parseObject(content, FileMsg.class);

    // The keyword is tested against the raw JSON content, while the text that gets highlighted is
    // the image URL field.
    if (content.contains(activity.keyword)) {
      holder.setHighlightText(R.id.tv_title, item.getImageUrl(), activity.keyword);
    } else {
      holder.setText2(R.id.tv_title, item.getImageUrl());
    }

    // activity.isSearchableMessage(item) picks the prefix: true gives 发给 and false gives 来自.
    String pre = activity.isSearchableMessage(item) ? "发给":"来自";

    // A null or zero group id marks a one-to-one chat, where the session id is used as the friend
    // key; a missing friend leaves the name empty.
    if(item.getGroupId()==null || item.getGroupId()==0){
      Friend friend = DaoFactory.getInstance().getFriendDao().load(item.getSessionId());
      holder.setText2(R.id.tv_content, pre+(friend != null ? friend.getShowName() : "") + " " + StorageUtils.formatFileSize(
          fileMsg.getFileSize()));
    }else {
      ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().load(item.getSessionId());
      // Without a session row the content line omits the title.
      if (chatSession != null) {
        holder.setText2(R.id.tv_content, pre+chatSession.getTitle() + " " + StorageUtils.formatFileSize(
            fileMsg.getFileSize()));
      } else {
        holder.setText2(R.id.tv_content, pre + " " + StorageUtils.formatFileSize(
            fileMsg.getFileSize()));
      }
    }

    // Extensions are checked in order and case-sensitively, so a name such as report.PDF falls
    // through to the generic icon.
    if (fileMsg.getFileName().endsWith(".pdf")) {
      holder.setImageResource2(R.id.iv_head, R.mipmap.chat_pdf_icon);
    } else if (fileMsg.getFileName().endsWith(".txt")) {
      holder.setImageResource2(R.id.iv_head, R.mipmap.chat_t_icon);
    } else if (fileMsg.getFileName().endsWith(".xlsx") || fileMsg.getFileName()
        .endsWith(".xls")) {
      holder.setImageResource2(R.id.iv_head, R.mipmap.chat_x_icon);
    } else if (fileMsg.getFileName().endsWith(".docx") || fileMsg.getFileName()
        .endsWith(".doc")) {
      holder.setImageResource2(R.id.iv_head, R.mipmap.chat_w_icon);
    } else if (fileMsg.getFileName().endsWith(".pptx") || fileMsg.getFileName()
        .endsWith(".ppt")) {
      holder.setImageResource2(R.id.iv_head, R.mipmap.chat_p_icon);
    } else {
      holder.setImageResource2(R.id.iv_head, R.mipmap.chat_u_icon);
    }

    holder.setOnItemClickListener(new FileItemClickListener(this, holder, item));
  }
}
