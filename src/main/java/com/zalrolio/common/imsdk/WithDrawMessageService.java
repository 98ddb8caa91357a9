/*
 * Checks a message recall one second after it is sent by reading that message's ack flag from
 * ChatAckPrefs. Unless the flag is 1, the stored message with that time becomes a recall notice of
 * type 6 and loses its star. It is then saved, and two events are posted:
 * EVENT_CHANGE_CHAT_MESSAGE with the row, then EVENT_REFRESH_STAR_LIST. The ack is marked
 * afterwards.
 */
package com.zalrolio.common.imsdk;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.facebook.stetho.common.LogUtil;

import app.data.DaoFactory;
import app.util.ChatAckPrefs;
import app.util.EventBusUtils;
import app.util.TimeUtils;

/**
 * 用于判断是否消息撤回成功
 */
public class WithDrawMessageService extends IntentService {


    public WithDrawMessageService() {
        super("WithDrawMessageService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The ack extra doubles as the message's time: it is matched against the Time column
        // below.
        long ack = intent.getLongExtra("ack", 0);
        try {
            Thread.sleep(1000);
            LogUtil.i("onHandleWork time" + TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            //状态不为1时 把消息变成撤回提示
            if (ChatAckPrefs.getChatAck(BaseApplication.getApplication(), ack) != 1) {
                ChatMessage chatMessage = (ChatMessage) DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                        .where(ChatMessageDao.Properties.Time.eq(ack)).unique();
                if (chatMessage != null) {
                    chatMessage.setMsgType(6);
                    chatMessage.setContent("你撤回了一条消息");
                    // Clearing the star is why the star-list refresh event is posted as well.
                    chatMessage.setIsStar(0);
                    DaoFactory.getInstance().getChatMessageDao().update2(chatMessage);
                    Event event = new Event("EVENT_CHANGE_CHAT_MESSAGE", chatMessage);
                    EventBusUtils.postEvent(event);
                    EventBusUtils.postEvent(new Event("EVENT_REFRESH_STAR_LIST"));
                }
            }

            ChatAckPrefs.markChatAck(BaseApplication.getApplication(), ack);
            Log.d("rowan", "onHandleWork: "+ack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
