/*
 * Binds each entry of one red packet's flows into a row with avatar, display name, amount and open
 * time. The entry's IM id picks the source: the current user is resolved through getSelfMember and
 * the session, and other users through findGroupMember in the activity's group. Avatar paths are
 * built by putting AppUtils.getFilesDirPath() in front of a stored avatar name.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;
import android.widget.ImageView;

import com.zalrolio.common.bean.RedPacketInfo;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.TimeUtils;
import app.util.UserSession;

import java.util.List;

class RedpacketDetailAdapter extends BaseRecyclerAdapter<RedPacketInfo.FlowsBean> {
  final RedpacketDetailActivity activity;

  RedpacketDetailAdapter(RedpacketDetailActivity activity, Context context, int layoutId,
      List<RedPacketInfo.FlowsBean> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, RedPacketInfo.FlowsBean item, int position) {
    long im_id = item.getIm_id();

    // For the current user the avatar image always comes from the session, even when a member
    // record exists; only the name switches between the member's show name and the session
    // nickname.
    if (im_id == UserSession.getImId(activity.mContext)) {
      GroupMember member = GroupMemberHelper.getSelfMember(activity.groupId);

      if (member != null) {
        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv),
            AppUtils.getFilesDirPath() + UserSession.getAvatar(activity.mContext), member.getShowName());
        holder.setText2(R.id.nick_name_tv, member.getShowName());
      } else {
        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv),
                AppUtils.getFilesDirPath() + UserSession.getAvatar(activity.mContext),
                UserSession.getNickname(activity.mContext));
        holder.setText2(R.id.nick_name_tv, UserSession.getNickname(activity.mContext));
      }
    } else {
      // Other users are looked up by IM id in this group. If the lookup misses, the bare files
      // directory path shows the IM id as text in the avatar, and the IM id is shown as the name.
      GroupMember member = GroupMemberHelper.findGroupMember(activity.groupId, im_id);

      if (member != null) {
        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv),
                AppUtils.getFilesDirPath() + member.getAvatar(), member.getShowName());
        holder.setText2(R.id.nick_name_tv, member.getShowName());
      } else {
        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv),
                AppUtils.getFilesDirPath(), String.valueOf(im_id));
        holder.setText2(R.id.nick_name_tv, String.valueOf(im_id));
      }
    }

    // The amount is printed as stored, with the 分 suffix appended, e.g. 150 becomes "150分"; no
    // scaling is applied.
    holder.setText2(R.id.packet_amount_tv, item.getAmount() + "分");
    holder.setText2(R.id.time_tv, TimeUtils.formatSmartTime(item.getOpened_at()));
  }
}
