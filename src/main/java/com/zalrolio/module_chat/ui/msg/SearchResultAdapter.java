/*
 * Binds SelSession rows for TransmitMsgActivity. Each row shows a checkbox only in the activity's
 * multi-select mode, then an avatar and name chosen by session type. It also gets a
 * TransmitSessionClickListener built from this adapter and the holder. Group sessions load their
 * group record by session id, and other sessions use the session's friend.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.SysConfigStore;

import com.zalrolio.common.bean.SelSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class SearchResultAdapter extends BaseRecyclerAdapter<SelSession> {
    final TransmitMsgActivity activity;
    SearchResultAdapter(TransmitMsgActivity activity, Context ctx, int layoutId, List<SelSession> data){
        super(ctx,layoutId,data);
        this.activity=activity;
    }
    @Override
    public void convert(final CommonViewHolder holder, final SelSession item,int pos) {
        // multiSelMode is read at bind time, so a mode change shows only after the rows are
        // rebound.
        if (activity.multiSelMode){
            holder.setViewVisibility(R.id.iv_checkbox, View.VISIBLE);
            holder.setSelected2(R.id.iv_checkbox,item.isSel());
        }else{
            holder.setViewVisibility(R.id.iv_checkbox, View.GONE);
        }
        // The group avatar path is the app files directory plus the group head value. A missing
        // group leaves the image unset, but the row still shows the session title.
        if("GROUP".equals(item.getChatSession().getSessionType())){//群
            MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load(item.getChatSession().getSessionId());
            if (myGroup!=null)
                holder.loadImageWithPlaceholder(R.id.iv_head, AppUtils.getFilesDirPath() + myGroup.getGroupHead(), myGroup.getTitle());
            holder.setText2(R.id.tv_result, item.getChatSession().getTitle());
        }else{//单聊
            Friend myFriend = item.getChatSession().getFriend();
            // With no friend, neither avatar nor name is set for this row.
            if (myFriend!=null){
                // The avatar address is the file server address followed by the friend's avatar value.
                ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.iv_head), SysConfigStore.getFileServerAddr(activity.context) + myFriend.getAvatar(), myFriend.getShowName());
                holder.setText2(R.id.tv_result, myFriend.getShowName());
            }
        }
        holder.setOnItemClickListener(new TransmitSessionClickListener(this,holder));
    }
}
