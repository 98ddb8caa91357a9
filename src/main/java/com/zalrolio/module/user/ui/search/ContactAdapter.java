/*
 * Binds friends found by search into result rows. The row text is the memo when it contains the
 * keyword, else the nickname when it does, else the unhighlighted show name. The avatar is loaded
 * with the show name as placeholder, and each row gets a ContactItemClickListener.
 */
package com.zalrolio.module.user.ui.search;

import android.content.Context;

import app.util.SysConfigStore;

import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;

import java.util.List;

class ContactAdapter extends BaseRecyclerAdapter<Friend> {
  final SearchResultActivity activity;

  ContactAdapter(SearchResultActivity activity, Context context, int layoutId,
      List<Friend> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, Friend item, int position) {
    String memo = item.getMemo();
    String nickName = item.getNickname();
    // The memo is checked first, so a friend whose memo and nickname both match shows the memo.
    if (memo != null && memo.contains(activity.keyword)) {
      holder.setHighlightText(R.id.tv_result, memo, activity.keyword);
    } else if (nickName.contains(activity.keyword)) {
      holder.setHighlightText(R.id.tv_result, nickName, activity.keyword);
    } else {
      holder.setText2(R.id.tv_result, item.getShowName());
    }
    // The image path is the file server address followed by the avatar path. The show name serves
    // as the placeholder.
    holder.loadImageWithPlaceholder(R.id.iv_head,
        SysConfigStore.getFileServerAddr(activity.context) + item.getAvatar(),
        item.getShowName());
    holder.setOnItemClickListener(new ContactItemClickListener(this, holder));
  }
}
