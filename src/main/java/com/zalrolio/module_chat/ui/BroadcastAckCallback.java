/*
 * Handles the JSON reply to a broadcast send. A zero code with a parsed acknowledgement is queued
 * on TaskExecutor as an AckPostTask. Any other reply falls through to onFailed, which marks the
 * stored message with the same send time.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.net.callback.JsonCallback;
import app.util.EventBusUtils;
import app.util.TaskExecutor;

import com.zalrolio.common.bean.BroadCastAckMsg;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;

import java.util.List;

class BroadcastAckCallback extends JsonCallback<BroadCastAckMsg> {
    final BroadcastActivity activity;

    /**
     * Send time of the broadcast message; it is the lookup key for the stored ChatMessage and is
     * passed along with the acknowledgement.
     */
    final long time;

    BroadcastAckCallback(BroadcastActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }

    @Override
    public void onResult(boolean isCache, int code, String response, Object tag, BroadCastAckMsg ackMsg) {
        // Code 0 with a non-null body is the only success path; a null body is handled like an
        // error code.
        if (code != 0 || ackMsg == null) {
            onFailed(tag, new Exception("no ack in response"));
            return;
        }
        com.yuyh.library.imgsel.utils.d.b("response" + ackMsg.toString());
        TaskExecutor.execute(new AckPostTask(this, ackMsg));
    }

    @Override
    public void onFailed(Object tag, Exception exception) {
        // Looks up stored messages by Time. When several share that time, only the first gets send
        // state 2 and the change event. An empty result changes nothing.
        List list = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.Time.eq(this.time)).list();
        if(!list.isEmpty()) {
            ((ChatMessage)list.get(0)).setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().updateArray(new ChatMessage[]{(ChatMessage)list.get(0)});
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", list.get(0)));
        }

    }

    @Override
    public void onFinish() {
    }
}
