/*
 * Static helpers that keep the local chat database in step with incoming notices and build
 * outgoing JSON notices. Incoming text goes through addMsgAndSession, which stores a ChatMessage,
 * posts a receive event, and then updates the session row only when the message is newer than the
 * row's last message time. The group, single and notify wrappers only fix the message type,
 * session type and ids. Session row -1 holds the group-notice summary, which saveGroupNotice and
 * updateNoticeContent write. Outgoing notices start from buildP2PMessage or buildGroupMessage,
 * which fill the envelope from UserSession; each builder then sets its notice fields and
 * serializes the result with fastjson.
 */
package com.zalrolio.common.utils.helper;

import app.data.DaoFactory;
import app.data.dao.BaseDao;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.UserSession;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.MessageBean;
import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.imsdk.WsConnManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatHelper {

    /**
     * Zeroes LastMsgId on every session of the given type in one batch update.
     */
    public static void resetLastMsgIds(String groupType) {
        BaseDao<ChatSession, Long> dao = DaoFactory.getInstance().getChatSessionDao();
        QueryBuilder<ChatSession> queryBuilder = dao.queryBuilder2();

        // Rows whose LastMsgId is already 0 are filtered out, so only rows that actually change
        // are written back.
        queryBuilder.where(queryBuilder.and(ChatSessionDao.Properties.SessionType.eq(groupType),
                ChatSessionDao.Properties.LastMsgId.notEq(0)));
        List<ChatSession> sessions = queryBuilder.list();
        // An empty result returns before updateAll, so no write is issued.
        if (sessions.size() == 0) return;
        for (ChatSession session : sessions) {
            session.setLastMsgId(0L);
        }
        dao.updateAll(sessions);
    }

    /**
     * Loads the group row by id, sets its member hash to null and writes the whole row back with
     * insertOrReplaceInTx.
     */
    public static void clearGroupMemberHash(long groupId) {
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        group.setMemberHash(null);
        DaoFactory.getInstance().getMyGroupDao().getDao().insertOrReplaceInTx(group);
    }

    public static void updateNoticeContent(String message) {
        // Row -1 is the group-notice session that saveGroupNotice creates. If that row does not
        // exist yet, nothing is written.
        ChatSession instance = DaoFactory.getInstance().getChatSessionDao().load2(-1L);
        if (instance != null) {
            instance.setContent(message);
            DaoFactory.getInstance().getChatSessionDao().update2(instance);
        }
    }

    /**
     * Builds a persistent (persistence 1, send_self 0) ADD_CONTACT notice to friendId. Each call
     * gets a fresh random req_id. The JSON is only returned and logged, not sent.
     */
    public static String buildReqFriendJson(
            long friendId, long rimId, String addBy, String message, long timestamp, android.content.Context context) {
        MessageBean messageBean = buildP2PMessage(context, timestamp, friendId, 1, 0);
        MessageBean.ContentBean contentBean = messageBean.getData().getMsg().getData();
        contentBean.setAdd_by(addBy);
        contentBean.setMessage(message);
        contentBean.setRim_id(rimId);
        contentBean.setReq_id(UUID.randomUUID().toString());
        contentBean.setNotice_type(NoticeType.ADD_CONTACT.label);
        String jsonString = JSON.toJSONString(messageBean);
        Log.d("test001", "getReqFriendJson------------" + jsonString);
        return jsonString;
    }

    public static void postReceiveEvent(ChatMessage chatMessage) {
        // The receive event carries a list, so a single message is wrapped in a one-element list.
        List<ChatMessage> data = new ArrayList<>();
        data.add(chatMessage);
        com.zalrolio.common.bean.Event event = new com.zalrolio.common.bean.Event("EVENT_RECEIVE_CHAT_MESSAGE", data);
        EventBusUtils.postEvent(event);
    }

    /**
     * Returns the stored session revived with isDelete false, or a new unsaved ChatSession that
     * the caller must persist. For rows of type "GROUP", imId is cleared to null. addMsgAndSession
     * sets it again only when the session is refreshed.
     */
    public static ChatSession getSessionOrNew(long sessionId) {
        ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().load2(sessionId);
        if (chatSession == null) {
            chatSession = new ChatSession();
        } else {
            if ("GROUP".equals(chatSession.getSessionType())) {
                chatSession.setImId(null);
            }
            chatSession.setIsDelete(false);
        }
        return chatSession;
    }

    public static String buildPCLogoutJson(long timestamp, Context context) {
        UserSession.getImId(context).longValue();
        // Receiver 0 with persistence 0: a non-persistent PCLogout notice tagged with platform
        // "android".
        MessageBean messageBean = buildP2PMessage(context, timestamp, 0L, 0, 0);
        MessageBean.ContentBean contentBean = messageBean.getData().getMsg().getData();
        contentBean.setPlatform("android");
        contentBean.setNotice_type("PCLogout");
        String jsonString = JSON.toJSONString(messageBean);
        Log.d("test001", "getPCLogoutAction------------" + jsonString);
        return jsonString;
    }

    /**
     * Upserts the single group-notice row -1 with the latest request's text, reqId, imId and
     * request time.
     */
    public static void saveGroupNotice(GroupReq req, String content) {
        ChatSession instance = getSessionOrNew(-1L);
        instance.setTitle("群通知");
        instance.setContent(content);
        instance.setSessionType("GROUP_NOTICE");
        instance.setSessionId(-1L);
        // reqId is narrowed from Long to int with intValue, so values outside the int range wrap.
        instance.setReqId(req.getReqId().intValue());
        // Unread grows only when it is 0 or when the request comes from a different imId than the
        // stored one. Example: unread 2 and stored imId 5; a request from 5 keeps 2, while a
        // request from 7 gives 3. With unread above 0 and a null stored imId, the count is
        // unchanged.
        if (instance.getUnReadNum() == 0 || (instance.getImId() != null && !instance.getImId().equals(req.getImId()))) {
            instance.setUnReadNum(instance.getUnReadNum() + 1);
        }
        // The new imId is stored after the comparison above, so the next notice is compared with
        // this request.
        instance.setImId(req.getImId());
        instance.setLastMessageTime(req.getRequestAt());
        instance.setIsDelete(false);
        DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(instance);
    }

    /**
     * The envelope's sender_id comes from UserSession.getImId, while the content's im_id comes
     * from getImUserId. seq and the content timestamp both take the given timestamp.
     */
    private static MessageBean buildP2PMessage(
            Context context, long timestamp, long receiverId, int persistence, int sendSelf) {
        Long imUserId = UserSession.getImUserId(context);
        Long imId = UserSession.getImId(context);
        MessageBean messageBean = new MessageBean();
        messageBean.setAction("msg_p2p");
        messageBean.setSeq(timestamp);
        MessageBean.DataBean dataBean = new MessageBean.DataBean();
        dataBean.setPersistence(persistence);
        dataBean.setSend_self(sendSelf);
        dataBean.setReceiver_id(receiverId);
        dataBean.setSender_id(imId);
        MessageBean.MsgBean msgBean = new MessageBean.MsgBean();
        msgBean.setType("notice");
        MessageBean.ContentBean contentBean = new MessageBean.ContentBean();
        contentBean.setIm_id(imUserId);
        contentBean.setTimestamp(timestamp);
        msgBean.setData(contentBean);
        dataBean.setMsg(msgBean);
        messageBean.setData(dataBean);
        return messageBean;
    }

    public static boolean isChatActivityOpen() {
        // The top-activity check matches by class name string; addMsgAndSession uses it to skip
        // the unread increment while the chat screen is in front.
        return AppUtils.isTopActivity("com.zalrolio.module_chat.ui.ChatActivity", BaseApplication.getApplication());
    }

    public static void addGroupNotifyMsg(NotifyMsg msg, long groupId, String groupName, String content) {
        // notice_time is divided by 1000 with integer division (e.g. 5999 becomes 5). The result
        // is stored as a type-6 group message whose session summary and body are the same text.
        addMsgAndSession(6,
                msg.getNotice_time() / 1000L, groupId, "GROUP", groupName, content, content, 0);
    }

    public static void addGroupMsg(long timestamp, long groupId, String groupName, String content) {
        addMsgAndSession(6, timestamp, groupId,
                "GROUP", groupName, content, content, 0);
    }

    /**
     * Unlike addGroupMsg, the caller chooses msgType and can pass a session summary (group_notice)
     * that differs from the stored message body.
     */
    public static void addGroupMsgAndSession(int msgType, long timestamp, long groupId, String groupName,
                                             String group_notice, String content) {
        addMsgAndSession(msgType, timestamp, groupId, "GROUP", groupName, group_notice, content, 0);
    }

    /**
     * The message is always inserted and announced. The session row is rewritten only for a
     * strictly newer timestamp, so an out-of-order or equal-time message is kept but does not
     * change the summary or unread count.
     */
    public static void addMsgAndSession(int msgType, long timestamp, long sessionId, String sessionType, String title, String content, String msgContent, long imId) {
        Log.d("test009", "addMsgAndSession-------------" + msgType);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSessionId(sessionId);
        if ("GROUP".equals(sessionType)) {
            chatMessage.setGroupId(sessionId);
        } else if ("SINGLE".equals(sessionType)) {
            chatMessage.setImId(imId);
        }
        chatMessage.setMsgType(msgType);
        chatMessage.setContent(msgContent);
        chatMessage.setSendState(1);
        chatMessage.setSessionId(sessionId);
        chatMessage.setTime(timestamp);
        DaoFactory.getInstance().getChatMessageDao().insert2(chatMessage);
        postReceiveEvent(chatMessage);
        ChatSession chatSession = getSessionOrNew(sessionId);
        // Example: with a stored last time of 100, an incoming 100 or 90 leaves the session
        // untouched, while 101 refreshes it. A null time (a new session) always refreshes.
        if (chatSession.getLastMessageTime() == null || chatSession.getLastMessageTime() < timestamp) {
            chatSession.setSessionId(sessionId);
            chatSession.setSessionType(sessionType);
            // The session's imId is set to sessionId, which also restores the value
            // getSessionOrNew cleared for group rows.
            chatSession.setImId(sessionId);
            chatSession.setMsgId(0L);
            chatSession.setIsTempSession(false);
            // remark1 is 1 when the imId argument equals the current IM user id, otherwise 0.
            // Every wrapper in this class passes 0.
            chatSession.setRemark1(imId == UserSession.getImUserId(BaseApplication.getApplication())
                    ? 1 : 0);
            // An empty title keeps the existing title; addSingleMsg passes "" for this reason.
            if (!title.isEmpty()) {
                chatSession.setTitle(title);
            }
            chatSession.setIsDelete(false);
            // Unread is not incremented while the chat activity is the top activity.
            if (!ChatHelper.isChatActivityOpen()) {
                chatSession.setUnReadNum(chatSession.getUnReadNum() + 1);
            }
            chatSession.setContent(content);
            chatSession.setLastMessageTime(timestamp);
            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);
            // The refresh event is posted only after the session has been written, and only on
            // this newer-message branch.
            com.zalrolio.common.bean.Event event = new com.zalrolio.common.bean.Event("EVENT_REFRESH_SESSION_MESSAGE");
            EventBusUtils.postEvent(event);
        }
    }

    public static void addSingleMsg(String content, long timestamp, long imId) {
        // The peer imId becomes the session id, and therefore also the session imId. The final
        // argument 0 is the value the stored ChatMessage's imId and the remark1 check receive.
        addMsgAndSession(6, timestamp, imId, "SINGLE", "", content, content, 0);
    }

    public static String buildAddedFriendJson(
            long friendId, long rimId, String addBy, String message, long timestamp, Context context) {
        // The same persistent P2P envelope as the friend request, but marked ADDED_CONTACT and
        // without a req_id.
        MessageBean messageBean = buildP2PMessage(context, timestamp, friendId, 1, 0);
        MessageBean.ContentBean contentBean = messageBean.getData().getMsg().getData();
        contentBean.setAdd_by(addBy);
        contentBean.setRim_id(rimId);
        contentBean.setMessage(message);
        contentBean.setNotice_type(NoticeType.ADDED_CONTACT.label);
        String jsonString = JSON.toJSONString(messageBean);
        Log.d("test001", "getAddedFriendJson------------" + jsonString);
        return jsonString;
    }

    public static String buildAgreeFriendJson(long friendId, long rimId, long timestamp, android.content.Context context) {
        // The minimal contact notice: it carries only the AGREE_CONTACT type and rim_id.
        MessageBean messageBean = buildP2PMessage(context, timestamp, friendId, 1, 0);
        MessageBean.ContentBean contentBean = messageBean.getData().getMsg().getData();
        contentBean.setNotice_type(NoticeType.AGREE_CONTACT.label);
        contentBean.setRim_id(rimId);
        String jsonString = JSON.toJSONString(messageBean);
        Log.d("test001", "getAgreeFriendJson------------" + jsonString);
        return jsonString;
    }

    public static String buildRedPacketReceiveJson(
            long timestamp, long groupId, String amount, long rpId, Context context) {
        // A group notice with persistence 1 and send_self 1. The amount is passed through as a
        // string, together with rp_id.
        MessageBean messageBean = buildGroupMessage(context, timestamp, groupId, 1, 1);
        MessageBean.ContentBean contentBean = messageBean.getData().getMsg().getData();
        contentBean.setAmount(amount);
        contentBean.setRp_id(rpId);
        contentBean.setNotice_type("RedPacketReceive");
        String jsonString = JSON.toJSONString(messageBean);
        Log.d("test001", "getRedPacketReceiveAction------------" + jsonString);
        return jsonString;
    }

    public static String buildOnlinePingJson(long timestamp, android.content.Context context) {
        String s = "";
        // A new online id is generated and saved to the "online_id" preference on every call, even
        // when no ping is built.
        String onlineId = UUID.randomUUID().toString();
        UserSession.getUserPrefs(context).putString("online_id", onlineId);
        // When the application's IM id is 0, the ping is skipped and an empty string is returned
        // and logged.
        if (UserSession.getImId(BaseApplication.getApplication()) != 0L) {
            MessageBean messageBean = buildP2PMessage(context, timestamp, 0, 0, 0);
            MessageBean.ContentBean contentBean = messageBean.getData().getMsg().getData();
            contentBean.setId(onlineId);
            contentBean.setOnline(1);
            contentBean.setPlatform("android");
            contentBean.setNotice_type(NoticeType.LINE_PING.label);
            s = JSON.toJSONString(messageBean);
        }
        Log.d("test001", "getOnlinePing------------" + s);
        return s;
    }

    /**
     * Mirrors buildP2PMessage but uses action "msg_group". group_id replaces receiver_id in the
     * data block and is also copied into the content.
     */
    private static MessageBean buildGroupMessage(
            Context context, long timestamp, long groupId, int persistence, int sendSelf) {
        Long imUserId = UserSession.getImUserId(context);
        Long imId = UserSession.getImId(context);
        MessageBean messageBean = new MessageBean();
        messageBean.setAction("msg_group");
        messageBean.setSeq(timestamp);
        MessageBean.DataBean dataBean = new MessageBean.DataBean();
        dataBean.setPersistence(persistence);
        dataBean.setSend_self(sendSelf);
        dataBean.setGroup_id(groupId);
        dataBean.setSender_id(imId);
        MessageBean.MsgBean msgBean = new MessageBean.MsgBean();
        msgBean.setType("notice");
        MessageBean.ContentBean contentBean = new MessageBean.ContentBean();
        contentBean.setIm_id(imUserId);
        contentBean.setGroup_id(groupId);
        contentBean.setTimestamp(timestamp);
        msgBean.setData(contentBean);
        dataBean.setMsg(msgBean);
        messageBean.setData(dataBean);
        return messageBean;
    }

    /**
     * 已读ask
     */
    public static void sendMsgReadAction(long friendship, long timestamp, Context context) {
        // send_self is 2 here, and friendship serves both as receiver and as rim_id. The JSON is
        // recorded with NoticeSendHelper under friendship before it is sent through WsConnManager.
        MessageBean messageBean = buildP2PMessage(context, timestamp, friendship, 1, 2);
        MessageBean.ContentBean contentBean = messageBean.getData().getMsg().getData();
        contentBean.setNotice_type(NoticeType.MESSAGE_READ.label);
        contentBean.setRim_id(friendship);
        String s1 = JSON.toJSONString(messageBean);
        Log.d("test001", "getMsgReadAction------------" + s1);
        NoticeSendHelper.getInstance().addNotice(friendship, s1);
        WsConnManager.instance.sendMessage(s1);
    }
}
