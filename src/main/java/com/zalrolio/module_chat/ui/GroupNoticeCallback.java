/*
 * Takes a group notice fetched from the server and, when it differs from the stored one, shows it
 * through groupMsgHelper and writes its text and update time into the local MyGroup row. A failed
 * request or the finish call does nothing.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.zalrolio.common.bean.RespNotice;
import com.zalrolio.common.dao.bean.MyGroup;

class GroupNoticeCallback extends JsonCallback<RespNotice> {
    final ChatActivity activity;

    GroupNoticeCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailed(Object tag, Exception e) {
    }

    @Override
    public void onResult(boolean isSuccess, int code, String message, Object tag, RespNotice respNotice) {
        if (respNotice != null && respNotice.getNotice() != null) {
            // The group must exist locally with a non-null notice time, because both are
            // dereferenced without a check.
            MyGroup group = DaoFactory.getInstance().getMyGroupDao().findById(activity.groupId);
            // 修改时间不一致，并且，群公告不为空
            if (!group.getNoticeTime().equals(respNotice.getNotice().getUpdated_at())
                    && !respNotice.getNotice().getNotice().isEmpty()) {
                // 自己修改的不显示
                if (!UserSession.getImUserId(activity).equals(respNotice.getNotice().getModify_by())) {
                    // The stored time changes only when the notice is shown, so a notice last
                    // changed by the current user is compared again on every fetch.
                    activity.groupMsgHelper.show(respNotice.getNotice(), activity.groupId);
                    group.setNoticeTime(respNotice.getNotice().getUpdated_at());
                    group.setNotice(respNotice.getNotice().getNotice());
                    DaoFactory.getInstance().getMyGroupDao().update(group);
                }
            }

        }
    }
}
