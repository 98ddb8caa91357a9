/*
 * Recycler adapter for NewFriendActivity's friend-request list. Each bind loads the avatar, fills
 * in the nickname and message, then maps the request status to a label. A received request gets an
 * empty label, which shows the action view instead of the status text. Unread received rows run a
 * background animation, while read ones get the selector background. Every row receives an
 * item-click listener and an accept listener on tv_action, both holding this adapter and the row's
 * holder.
 */
package com.zalrolio.module_contact.ui.contact;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import app.util.SysConfigStore;

import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

class FriendRequestAdapter extends BaseRecyclerAdapter<FriendReq> {
    final NewFriendActivity activity;

    FriendRequestAdapter(NewFriendActivity activity, Context context, int res, List<FriendReq> datas) {
        super(context, res, datas);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, FriendReq item, int position) {
        // The image address is getFileServerAddr's value followed by the avatar url. The nickname is
        // passed along with it.
        holder.loadImageWithPlaceholder(R.id.iv_head, SysConfigStore.getFileServerAddr(activity.context) + item.getAvatarUrl(), item.getNickname());
        holder.setText2(R.id.tv_nick_name, item.getNickname());
        holder.setText2(R.id.tv_chat_msg, item.getMessage());

        String statusText;
        // Status mapping: receive has no label, request shows wait_verify, pass shows agreed, and
        // any other value, unknown ones included, shows rejected.
        switch (item.getStatus()) {
            case "receive":
                statusText = "";
                if (item.getIsRead() == 0) {
                    // Flash the row background to highlight an unread request
                    ObjectAnimator deleteAnim = ObjectAnimator.ofInt(holder.getView(R.id.rl_root), "backgroundColor", new int[]{0xFFFFECF1, 0x00FFECF1, 0xFFFFECF1});

                    // Over 1000 ms the ArgbEvaluator blends the colour from opaque to zero alpha
                    // and back; without it the int animator would step through the packed colour
                    // ints numerically.
                    deleteAnim.setDuration(1000);
                    deleteAnim.setEvaluator(new ArgbEvaluator());
                    deleteAnim.start();
                } else {
                    holder.setBackgroundResource2(R.id.rl_root, R.drawable.menu_item_bg_selector);
                }
                break;
            case "request":
                statusText = activity.getString(R.string.wait_verify);
                break;
            case "pass":
                statusText = activity.getString(R.string.agreed);
                break;
            default:
                statusText = activity.getString(R.string.rejected);
                break;
        }
        // Only the receive case leaves the label empty, so only received requests show tv_action.
        if (statusText.isEmpty()) {
            holder.setViewVisibility(R.id.tv_action, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_status, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_action, View.GONE);
            holder.setViewVisibility(R.id.tv_status, View.VISIBLE);
            holder.setText2(R.id.tv_status, statusText);
        }
        holder.setOnItemClickListener(new FriendReqItemClickListener(this, holder));
        holder.setOnClickListener2(R.id.tv_action, new FriendReqAcceptListener(this, holder));
    }
}
