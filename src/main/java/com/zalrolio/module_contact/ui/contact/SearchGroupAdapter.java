/*
 * Binds each group search result row: the title, highlighted when it holds the activity's search
 * key, a line naming members whose memo or nickname matched, with the key marked up as HTML, the
 * member count, the group head image and a per-row click listener.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Context;
import android.view.View;

import com.zalrolio.common.bean.SearchGroupBean;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

/**
 * 搜索群的Adapter
 */
class SearchGroupAdapter extends BaseRecyclerAdapter<SearchGroupBean> {

    final SearchGroupActivity activity;

    SearchGroupAdapter(SearchGroupActivity activity, Context context, int layoutResId, List<SearchGroupBean> datas) {
        super(context, layoutResId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(final CommonViewHolder holder, SearchGroupBean contactBean, int position) {
        MyGroup myGroup = contactBean.getGroup();
        String title = myGroup.getTitle();
        if (title.contains(activity.mInputKey)) {
            holder.setHighlightText(R.id.tv_result, title, activity.mInputKey);
        } else {
            holder.setText2(R.id.tv_result, title);
        }
        //处理群成员
        List<GroupMember> groupMembers = contactBean.getGroupMembers();
        // The member line is shown whenever the list is non-empty, even if no member matches and
        // only the "包含：" prefix remains.
        if (null!=groupMembers&&groupMembers.size()>0) {
            StringBuilder sb = new StringBuilder();
            for (int i=0;i<groupMembers.size();i++){
                String memo = groupMembers.get(i).getMemo();
                String nickName = groupMembers.get(i).getNickName();
                // A memo match wins over a nickname match, so each member adds at most one name;
                // nickName must be non-null whenever the memo does not match.
                if(null!=memo && memo.contains(activity.mInputKey)){
                    if(sb.length()>0){
                        sb.append("、");
                    }
                    sb.append(memo);
                }else if(nickName.contains(activity.mInputKey)){
                    if(sb.length()>0) {
                        sb.append("、");
                    }
                    sb.append(nickName);
                }
            }
           // Every occurrence of the key in the joined text is replaced by search_key_color
           // formatted with the key, e.g. key "Bo" over "Bob、Bonnie" marks both "Bo".
           String memberNames = sb.toString().replace(activity.mInputKey,
                  String.format(activity.getString(R.string.search_key_color),activity.mInputKey));
            holder.setViewVisibility(R.id.tv_member,View.VISIBLE);
            holder.setHtmlText(R.id.tv_member,"包含："+memberNames);
        } else{
            holder.setViewVisibility(R.id.tv_member,View.GONE);
        }
        holder.setText2(R.id.tv_count, "("+myGroup.getAmount()+")");
        // The head image path is the local files directory joined with the group head, not the
        // file server address used for member avatars.
        holder.loadImage(R.id.iv_head, app.util.AppUtils.getFilesDirPath() +myGroup.getGroupHead());
        holder.setOnItemClickListener(new GroupSearchItemClickListener(this, holder));
    }

}
