/*
 * Binds group search results, each a group with its members, into rows. The group title is
 * highlighted when it contains the keyword. Members whose memo or nickname contains the keyword
 * are joined into a member line, which is shown as HTML with the keyword styled by the
 * search_key_color format. The row also shows the member amount and the group head image, and gets
 * a GroupItemClickListener.
 */
package com.zalrolio.module.user.ui.search;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

import com.zalrolio.common.bean.SearchGroupBean;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;

import java.util.List;

class GroupAdapter extends BaseRecyclerAdapter<SearchGroupBean> {
  final SearchResultActivity activity;

  GroupAdapter(SearchResultActivity activity, Context context, int layoutId,
      List<SearchGroupBean> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, SearchGroupBean itemBean, int position) {

    MyGroup item = itemBean.getGroup();
    String title = item.getTitle();
    if (title.contains(activity.keyword)) {
      holder.setHighlightText(R.id.tv_result, title, activity.keyword);
    } else {
      holder.setText2(R.id.tv_result, title);
    }

    List<GroupMember> groupMemberList = itemBean.getGroupMembers();
    // A null or empty member list hides the member line.
    if (groupMemberList == null || groupMemberList.size() <= 0) {
      holder.setViewVisibility(R.id.tv_member, View.GONE);
    } else {

      // Matching members are joined with 、, using the memo when it matches and otherwise the
      // nickname; e.g. matches A and B give A、B.
      StringBuilder stringBuilder = new StringBuilder();
      for (int i = 0; i < groupMemberList.size(); i++) {
        String memo = groupMemberList.get(i).getMemo();
        String nickName = groupMemberList.get(i).getNickName();
        if (memo != null && memo.contains(activity.keyword)) {
          if (stringBuilder.length() > 0) {
            stringBuilder.append("、");
          }
          stringBuilder.append(memo);
        } else if (nickName.contains(activity.keyword)) {
          if (stringBuilder.length() > 0) {
            stringBuilder.append("、");
          }
          stringBuilder.append(nickName);
        }
      }
      String text = stringBuilder.toString();
      // Every occurrence of the keyword is replaced. If no member matched, the line is still
      // shown, holding only its prefix.
      String newText = text.replace(activity.keyword,
          String.format(activity.getString(R.string.search_key_color),
              activity.keyword));
      holder.setViewVisibility(R.id.tv_member, View.VISIBLE);
      holder.setHtmlText(R.id.tv_member,
          "包含：" + newText);
    }
    // The amount is shown in parentheses, e.g. 12 gives (12).
    holder.setText2(R.id.tv_count, "(" + item.getAmount() + ")");
    holder.loadImageUrl(R.id.iv_head,
        AppUtils.getFilesDirPath() + item.getGroupHead());
    holder.setOnItemClickListener(new GroupItemClickListener(this, holder));
  }
}
