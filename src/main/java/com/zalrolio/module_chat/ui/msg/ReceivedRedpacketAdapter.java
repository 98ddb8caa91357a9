/*
 * Binds each red-packet flow of a group into a list row. Each row gets a marker icon for type 2, a
 * display name for the flow's from id, the open time, the amount, and a click handler that opens
 * that packet's detail screen. Names are resolved through GroupMemberHelper in the activity's
 * group, with the session nickname or the raw id as fallback.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zalrolio.common.bean.RedPacketInGroup;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import app.util.TimeUtils;
import app.util.UserSession;

import java.util.List;

class ReceivedRedpacketAdapter extends BaseRecyclerAdapter<RedPacketInGroup.FlowsBean> {
  final ReceivedRedpacketActivity activity;

  ReceivedRedpacketAdapter(ReceivedRedpacketActivity activity, Context context, int layoutId,
      List<RedPacketInGroup.FlowsBean> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, RedPacketInGroup.FlowsBean item, int position) {
    // Rows are recycled, so the other branch must clear the right-hand drawable, or a reused row
    // would keep the icon from an earlier type-2 item.
    if (item.getRp_type()==2){
      Drawable nav_up=activity.getResources().getDrawable(R.mipmap.chat_ping_icon);
      TextView nick_name_tv=(TextView) holder.getView(R.id.nick_name_tv);
      nick_name_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
    }else{
      TextView nick_name_tv=(TextView) holder.getView(R.id.nick_name_tv);
      nick_name_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    long from = item.getFrom();

    // The current user is resolved through getSelfMember and anyone else through findGroupMember;
    // a miss shows the numeric id, e.g. 10025 is shown as "10025".
    if (from == UserSession.getImId(activity.mContext)) {
      GroupMember member = GroupMemberHelper.getSelfMember(activity.groupId);

      if (member != null) {
        holder.setText2(R.id.nick_name_tv, member.getShowName());
      } else {
        holder.setText2(R.id.nick_name_tv, UserSession.getNickname(activity.mContext));
      }
    } else {
      GroupMember member = GroupMemberHelper.findGroupMember(activity.groupId, from);

      if (member != null) {
        holder.setText2(R.id.nick_name_tv, member.getShowName());
      } else {
        holder.setText2(R.id.nick_name_tv, String.valueOf(from));
      }
    }

    holder.setText2(R.id.time_tv, TimeUtils.formatSmartTime(item.getOpened_at()));

    holder.setText2(R.id.packet_amount_tv, item.getAmount() + "分");
    // A fresh listener is set on each bind and carries this item and its from id to the detail
    // screen.
    holder.setOnClickListener2(R.id.item_layout, new RedpacketItemClickListener(this, item, from));
  }
}
