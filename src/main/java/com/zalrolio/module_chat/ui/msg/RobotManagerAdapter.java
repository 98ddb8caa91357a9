/*
 * Binds each robot into a row with its name and avatar. A delete icon wired to
 * RobotDeleteClickListener is shown only while the activity's enabled flag is set.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;
import android.view.View;

import com.zalrolio.common.bean.RobotList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import app.util.SysConfigStore;

import java.util.List;

class RobotManagerAdapter extends BaseRecyclerAdapter<RobotList.RobotsBean> {
  final RobotManagerActivity activity;

  RobotManagerAdapter(RobotManagerActivity activity, Context context, int layoutId,
      List<RobotList.RobotsBean> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, RobotList.RobotsBean item, int position) {
    // The flag is read on every bind, so the edit and finish listeners toggle it and call
    // notifyDataSetChanged to show or hide the delete icon on every row at once.
    if (activity.enabled) {
      holder.setViewVisibility(R.id.iv_del, View.VISIBLE);
      holder.setOnClickListener2(R.id.iv_del, new RobotDeleteClickListener(this, item));
    } else {
      holder.setViewVisibility(R.id.iv_del, View.GONE);
    }

    holder.setText2(R.id.tv_name, item.getName());

    // The robot's avatar path on the file server is the image source, and the robot name serves as
    // placeholder text.
    holder.loadImageWithPlaceholder(R.id.iv_head, SysConfigStore.getFileServerAddr(activity.mContext) + item.getAvatar(),
            item.getName());
  }
}
