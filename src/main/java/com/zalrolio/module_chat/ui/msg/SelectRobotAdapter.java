/*
 * Binds selectable robot rows with a selection icon, name and avatar.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;

import app.util.SysConfigStore;

import com.zalrolio.common.bean.RobotList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class SelectRobotAdapter extends BaseRecyclerAdapter<RobotList.RobotsBean> {


    final SelectRobotActivity activity;

    SelectRobotAdapter(SelectRobotActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;

    }

    @Override
    public void convert(CommonViewHolder holder, final RobotList.RobotsBean item, int position) {
        // A new listener per bind holds this row's bean, so a recycled holder toggles the robot it
        // now shows. The selected state is read back from the bean on each bind.
        holder.setOnClickListener2(R.id.iv_sel, new RobotSelectClickListener(this,item));
        holder.setSelected2(R.id.iv_sel, item.isSelect());
        holder.setText2(R.id.tv_name, item.getName());
        // The robot's avatar path on the file server is the image path. The name is the placeholder text.
        holder.loadImageWithPlaceholder(R.id.iv_head_text, SysConfigStore.getFileServerAddr(activity.context) + item.getAvatar(), item.getName());
    }
}
