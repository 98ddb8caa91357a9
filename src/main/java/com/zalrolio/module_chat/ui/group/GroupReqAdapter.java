package com.zalrolio.module_chat.ui.group;

import app.util.AppUtils;
import app.util.UserSession;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

/**
 * A row is the user's own request when its imId equals the current user's id. Own rows show the
 * group's avatar and name and hide the action area and the message. Other rows show the applicant
 * instead.
 */
class GroupReqAdapter extends BaseRecyclerAdapter<GroupReq> {
    final ReqGroupListActivity activity;

    GroupReqAdapter(ReqGroupListActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(final CommonViewHolder holder, final GroupReq item, int position) {
        //显示头像图片
        final boolean isMyself = UserSession.getImUserId(activity).equals(item.getImId());
        if (isMyself) {
            holder.setViewVisibility(R.id.fl_action, View.GONE);
            holder.setViewVisibility(R.id.tv_message, View.GONE);
            // The avatar value is appended directly to the app files directory path.
            holder.loadImageUrl(R.id.iv_head, AppUtils.getFilesDirPath() + item.getGroupAvatar());
            holder.setText2(R.id.tv_nickname, item.getGroupName());
        } else {
            holder.setViewVisibility(R.id.fl_action, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_message, View.VISIBLE);
            holder.loadImageWithPlaceholder(R.id.iv_head, AppUtils.getFilesDirPath() + item.getAvatar(), item.getNickname());
            holder.setText2(R.id.tv_nickname, item.getNickname());
            holder.setText2(R.id.tv_info, String.format("申请加入 %s", item.getGroupName()));
            holder.setText2(R.id.tv_message, item.getMessage());
        }
        //根据Status显示
        switch (item.getStatus()) {
            case "request":
                if (isMyself) {
                    holder.setText2(R.id.tv_info, "已提交申请 等待群主验证入群");
                } else {
                    holder.setViewVisibility(R.id.tv_action, View.GONE);
                    holder.setViewVisibility(R.id.tv_status, View.VISIBLE);
                    holder.setText2(R.id.tv_status, "等待审核");
                }
                break;
            case "receive":
                holder.setViewVisibility(R.id.tv_action, View.VISIBLE);
                holder.setViewVisibility(R.id.tv_status, View.GONE);
                // Alpha goes 0xFF to 0x00 and back over 1000 ms while RGB stays fixed.
                // ArgbEvaluator interpolates each channel separately. Interpolating the packed int
                // directly would pass through unrelated colors.
                if (item.getIsRead() == 0) {   //未读时背景闪烁一次
                    ObjectAnimator eatAnim = ObjectAnimator
                            .ofInt(holder.getView(R.id.rl_root), "backgroundColor", 0xFFFFECF1, 0x00FFECF1, 0xFFFFECF1);
                    eatAnim.setDuration(1000);
                    eatAnim.setEvaluator(new ArgbEvaluator());
                    eatAnim.start();
                } else {
                    // Read rows get the selector background back, replacing any color left on a
                    // recycled holder by the animation.
                    holder.setBackgroundResource2(R.id.rl_root, R.drawable.menu_item_bg_selector);
                }
                break;
            case "reject":
                if (isMyself) {
                    holder.setText2(R.id.tv_info, "拒绝你进群");
                } else {
                    holder.setViewVisibility(R.id.tv_action, View.GONE);
                    holder.setViewVisibility(R.id.tv_status, View.VISIBLE);
                    holder.setText2(R.id.tv_status, "已拒绝");
                }
                break;
            case "pass":
                if (isMyself) {
                    holder.setText2(R.id.tv_info, "管理员同意了你的入群申请");
                } else {
                    holder.setViewVisibility(R.id.tv_action, View.GONE);
                    holder.setViewVisibility(R.id.tv_status, View.VISIBLE);
                    holder.setText2(R.id.tv_status, "已同意");
                }
                break;
        }
        // Both listeners are attached again on every bind, so they refer to this holder.
        holder.setOnClickListener2(R.id.tv_action, new ItemAgreeClickListener(this, holder));
        holder.setOnItemClickListener(new ItemDetailClickListener(this, holder));
    }
}
