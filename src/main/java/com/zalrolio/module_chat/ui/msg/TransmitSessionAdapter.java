/*
 * Renders each row of the forward-target session list with an avatar only. A group session shows
 * the group head image from the local files directory; any other session shows the friend's avatar
 * from the file server.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Context;
import android.widget.ImageView;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.SysConfigStore;

import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class TransmitSessionAdapter extends BaseRecyclerAdapter<ChatSession> {
    final TransmitMsgActivity activity;

    TransmitSessionAdapter(TransmitMsgActivity activity, Context mContext, int mLayoutId, List<ChatSession> mData) {
        super(mContext, mLayoutId, mData);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, ChatSession session, int position) {
        // Comparing from the constant keeps a null session type safe. Such a row takes the friend
        // branch, which then needs getFriend to be non-null.
        if ("GROUP".equals(session.getSessionType())) {
            CircleTextImage circleTextImage = (CircleTextImage) holder.getView(R.id.iv_head);
            // The text is cleared before the image load. When no MyGroup row matches the session
            // id, no image is loaded at all.
            circleTextImage.clearText();
            MyGroup group = DaoFactory.getInstance().getMyGroupDao().load(session.getSessionId());
            if (group != null) {
                holder.loadImageUrl(R.id.iv_head, AppUtils.getFilesDirPath() + group.getGroupHead());
            }
        } else {
            ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.iv_head), SysConfigStore.getFileServerAddr(this.activity.mContext) + session.getFriend().getAvatar(), session.getFriend().getShowName());
        }
    }
}
