/*
 * Clears a group's chat history when clicked. It blanks the stored session's preview text if a
 * session exists, then deletes every stored message whose session id equals the activity's group
 * id. It then posts two events so other screens refresh, and finally closes the confirmation
 * dialog.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import android.view.View;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;

import java.util.List;

class ClearChatClickListener2 implements View.OnClickListener {
    final GroupSettingActivity activity;

    ClearChatClickListener2(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The session may be null when no conversation row exists, but message deletion below
        // still runs.
        if (activity.session != null) {
            activity.session.setContent("");
            DaoFactory.getInstance().getChatSessionDao().update(activity.session);
        }
        List<ChatMessage> messageList = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.SessionId.eq(activity.groupId)).list();
        DaoFactory.getInstance().getChatMessageDao().deleteAll3(messageList);
        EventBusUtils.postEvent(new Event("EVENT_CLEAR_CHAT"));
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        activity.clearChatDialog.dismiss();
    }
}
