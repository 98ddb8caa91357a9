/*
 * Deletes the checked messages from storage, then either drops the chat session when none remain
 * or rewrites the session's preview text from the last remaining message, posting refresh events
 * on the EventBus. The activity's list is touched only in the final UI-thread step, where the
 * deleted messages are also added to deletedMessages and RestoreLayoutTask restores the layout.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on a TaskExecutor thread and deletes every checked message of the open chat. It works on a
 * copy of activity.tblist, and hands the list change and UI work back through runOnUiThread.
 */
class CheckedMessageDeleteTask implements Runnable {
    final DeleteCheckedClickListener owner;

    CheckedMessageDeleteTask(DeleteCheckedClickListener outerInstance) {
        this.owner = outerInstance;
    }

    @Override
    public void run() {
        final List<ChatMessage> messagesToDelete = new ArrayList<>();
        // The copy lets the loop and removeAll work without changing the list the adapter shows
        // while this runs off the UI thread.
        List<ChatMessage> remainingMessages = new ArrayList<>(owner.activity.tblist);

        for (ChatMessage chatMessage : remainingMessages) {
            if (chatMessage.isCheck()) {
                messagesToDelete.add(chatMessage);
            }
        }
        DaoFactory.getInstance().getChatMessageDao().deleteAll3(messagesToDelete);
        String sessionContent;
        // Equal sizes mean every message was checked, so the session is deleted by the first
        // message's session id; this assumes the chat list is non-empty, since get(0) is reached
        // even when both sizes are 0.
        if (remainingMessages.size() == messagesToDelete.size()) {
            DaoFactory.getInstance().getChatSessionDao().deleteByKey2(remainingMessages.get(0).getSessionId());
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        remainingMessages.removeAll(messagesToDelete);
        // 全部删除后会话已删除，无需更新会话内容
        if (!remainingMessages.isEmpty()) {
            // The preview comes from the last message left: types 2/3, 4/5, 7/8, 9/10, 11/12 and
            // 14/15 map to bracketed labels and any other type uses its raw content, so a type-4
            // last message shows [语音].
            ChatMessage lastMessage = remainingMessages.get(remainingMessages.size() - 1);
            switch (lastMessage.getMsgType()) {
                case 2:
                case 3:
                    sessionContent = "[图片]";
                    break;
                case 4:
                case 5:
                    sessionContent = "[语音]";
                    break;
                case 7:
                case 8:
                    sessionContent = "[文件]";
                    break;
                case 9:
                case 10:
                    sessionContent = "[视频]";
                    break;
                case 11:
                case 12:
                    sessionContent = "[名片]";
                    break;
                case 14:
                case 15:
                    sessionContent = "[位置]";
                    break;
                default:
                    sessionContent = lastMessage.getContent();
                    break;
            }
            // The session is found by the first remaining message's session id; if it is missing,
            // the update and its refresh event are skipped.
            ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(remainingMessages.get(0).getSessionId());
            if (session != null) {
                session.setContent(sessionContent);
                DaoFactory.getInstance().getChatSessionDao().update(session);
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            }
        }
        // The star list refresh is posted whether or not the session changed.
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_STAR_LIST"));

        // 更新UI
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // tblist is only modified here on the UI thread, after all storage work has
                // finished.
                owner.activity.deletedMessages.addAll(messagesToDelete);
                owner.activity.tblist.removeAll(messagesToDelete);
                new RestoreLayoutTask(CheckedMessageDeleteTask.this).run();
            }
        });
    }
}
