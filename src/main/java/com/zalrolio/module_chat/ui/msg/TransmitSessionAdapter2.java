/*
 * Binds each chat session in the forward list to an avatar in its row. Group sessions look up the
 * local group row, clear the text overlay, and load the group head image from the app's files
 * directory path. Other sessions load the friend's avatar from the configured file server.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.SysConfigStore;

import android.content.Context;
import android.widget.ImageView;

import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class TransmitSessionAdapter2 extends BaseRecyclerAdapter<ChatSession> {
    final TransmitMsgActivity activity;

    TransmitSessionAdapter2(TransmitMsgActivity transmitMsgActivity, Context context, int layoutId, List<ChatSession> datas) {
        super(context, layoutId, datas);
        this.activity = transmitMsgActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, ChatSession session, int position) {
        // The type string is compared exactly, so any other type, including null, takes the friend
        // branch.
        if ("GROUP".equals(session.getSessionType())) {
            MyGroup group = DaoFactory.getInstance().getMyGroupDao().findById(session.getSessionId());
            ((CircleTextImage) holder.getView(R.id.iv_head)).clearText();
            // A session whose group row is missing gets a blank image, so a recycled row does not
            // keep the previous avatar.
            if (group != null) {
                holder.loadImageUrl(R.id.iv_head, AppUtils.getFilesDirPath() + group.getGroupHead());
            } else {
                ((ImageView) holder.getView(R.id.iv_head)).setImageDrawable(null);
            }
        } else {
            // The avatar URL is the getFileServerAddr value followed by the friend's avatar. Non-group
            // sessions must have a friend attached.
            String host = SysConfigStore.getFileServerAddr(activity.context);
            ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.iv_head), host + session.getFriend().getAvatar(), session.getFriend().getShowName());
        }

    }
}
