/*
 * Routes server notices carried in a ResponseMsg to handlers chosen by the notice-type string.
 * Handlers update local greenDAO tables through DaoFactory and announce changes with EventBusUtils
 * events. dispatch and handleNotice cover friend-request, online-status and read-receipt notices,
 * and then, if asked, save the notice's message id through NotifyUtils. handleRedPacketNotice
 * handles group red-packet claims and saves the group message id whether or not a message was
 * added. Friend notices keep FriendReq rows, the Friend table and the contact unread count in
 * step. Status notices become EVENT_OTHER_PLATFORM_STATUS events for Windows or Mac.
 */
package app.social;

import app.data.DaoFactory;
import app.data.dao.BaseDao;
import app.util.EventBusUtils;
import app.util.NotifyUtils;
import app.util.UserSession;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.MessageBean;
import com.zalrolio.common.bean.PCLoginBean;
import com.zalrolio.common.bean.RedPacketBean;
import com.zalrolio.common.bean.ResponseMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.utils.helper.NoticeType;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 通知分拣，对服务器返回的通知类型进行分发
 */
public class NoticeDispatcher {

    /**
     * 获取单例
     */
    public static NoticeDispatcher getInstance() {
        // The holder class is initialised on the first getInstance call, and JVM class
        // initialisation guarantees a single instance without locking.
        return NoticeHolder.instance;
    }

    private static class NoticeHolder {
        private static final NoticeDispatcher instance = new NoticeDispatcher();
    }

    /**
     * 处理通知并更新消息id
     *
     * @param response
     */
    public void dispatch(ResponseMsg response) {
        // Same as handleNotice with updateMsgId true, so the saved message id advances after every
        // dispatched notice.
        handleNotice(response, true);
    }

    /**
     * The type string comes from msg.data and is compared with NoticeType labels. A type that
     * matches no branch is not handled, but its message id is still saved when updateMsgId is
     * true. With false, the notice is processed and the saved id stays unchanged.
     */
    public void handleNotice(ResponseMsg response, boolean updateMsgId) {
        String noticeType = response.getMsg().getData().getNotice_type();

        // 处理通知
        if (NoticeType.ADD_CONTACT.label.equals(noticeType)) {
            handleFriendNotice(response);
        } else if (NoticeType.AGREE_CONTACT.label.equals(noticeType)) {
            handleFriendNotice(response);
        } else if (NoticeType.ADDED_CONTACT.label.equals(noticeType)) {
            handleFriendNotice(response);
        } else if (NoticeType.LINE_PING.label.equals(noticeType)) {
            handleLinePing(response);
        } else if (NoticeType.LINE_REPLY.label.equals(noticeType)) {
            handleLineReply(response);
        } else if (NoticeType.MESSAGE_READ.label.equals(noticeType)) {
            markMessagesRead(response);
        }
        if (updateMsgId) {
            // 更新通知的消息id
            NotifyUtils.saveMsgId(BaseApplication.getApplication(), response.getMsg_id());
        }
    }

    /**
     * Marks as read the current user's unread messages in one single-chat session, limited to
     * messages older than this notice.
     */
    private void markMessagesRead(ResponseMsg response) {
        // The session is the other party. If the current user's IM id is 100 and the notice goes
        // from 100 to 200, sessionId becomes 200. A notice from 200 to 100 also gives 200.
        long first = response.getSender_id();

        if (response.getSender_id() == UserSession.getImId(BaseApplication.getApplication())) {
            first = response.getReceiver_id();
        }

        long sessionId = first;
        QueryBuilder<ChatMessage> qb = DaoFactory.getInstance().getChatMessageDao().queryBuilder2();
        // All conditions must hold: same session, owned by the current IM id, still unread, msg id
        // strictly below the notice's id, and a message type in the listed set.
        qb.where(qb.and(
                ChatMessageDao.Properties.SessionId.eq(sessionId),
                ChatMessageDao.Properties.ImId.eq(UserSession.getImId(BaseApplication.getApplication())),
                ChatMessageDao.Properties.IsRead.eq(false),
                ChatMessageDao.Properties.MsgId.lt(response.getMsg_id()),
                ChatMessageDao.Properties.MsgType.in(
                        1, 3,
                        5, 8,
                        10, 12,
                        14
                )
        ));
        List<ChatMessage> list = qb.list();

        // Rows are saved in one batch and the two refresh events are posted only when at least one
        // message changed. An empty result writes and posts nothing.
        if (list.size() > 0) {
            for (ChatMessage msg : list) {
                msg.setIsRead(true);
            }
            // 消息已更新，广播事件
            DaoFactory.getInstance().getChatMessageDao().updateAll(list);
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            EventBusUtils.postEvent(new Event("EVENT_CHAT_MESSAGE_READ"));
        }
    }

    /**
     * Acts only when the notice id equals the "online_id" stored in user prefs. "pc" maps to
     * Windows and "mac" to Mac, with the online flag fixed at 1. Any other platform is ignored.
     */
    private void handleLineReply(ResponseMsg response) {
        MessageBean.ContentBean contentBean = response.getMsg().getData();
        // 自己登录的账户号
        if (contentBean.getId().equals(UserSession.getUserPrefs(BaseApplication.getApplication()).getString("online_id"))) {
            if ("pc".equals(contentBean.getPlatform())) {
                // 如果是电脑登录
                EventBusUtils.postEvent(new Event(
                        "EVENT_OTHER_PLATFORM_STATUS",
                        new PCLoginBean(1, "Windows")));

            } else if ("mac".equals(contentBean.getPlatform())) {
                EventBusUtils.postEvent(new Event(
                        "EVENT_OTHER_PLATFORM_STATUS",
                        new PCLoginBean(1, "Mac")));
            }
        }
    }

    /**
     * Like handleLineReply but without the online_id check, and the online value is taken from the
     * notice rather than fixed at 1.
     */
    private void handleLinePing(ResponseMsg response) {
        MessageBean.ContentBean contentBean = response.getMsg().getData();

        if ("pc".equals(contentBean.getPlatform())) {
            // 电脑登录
            EventBusUtils.postEvent(new Event(
                    "EVENT_OTHER_PLATFORM_STATUS",
                    new PCLoginBean(contentBean.getOnline(), "Windows")));

        } else if ("mac".equals(contentBean.getPlatform())) {
            // Mac登录
            EventBusUtils.postEvent(new Event(
                    "EVENT_OTHER_PLATFORM_STATUS",
                    new PCLoginBean(contentBean.getOnline(), "Mac")));
        }
    }

    /**
     * Compares the type with the literals "AddContact", "AgreeContact" and "AddedContact". An
     * AddedContact notice is passed to NotifyUtils.startContactsSync with both ids, the notice
     * time and its message. Any other type does nothing.
     */
    private void handleFriendNotice(ResponseMsg response) {
        String notice_type = response.getMsg().getData().getNotice_type();
        long sender_id = response.getSender_id();
        long receiver_id = response.getReceiver_id();
        FriendReq friendReq;

        if ("AddContact".equals(notice_type)) {
            // The sender being the current user means this is the user's own outgoing request. It
            // is stored under the receiver's id with status "request" and synced with the tag
            // "AddContactPC".
            if (sender_id == UserSession.getImUserId(BaseApplication.getApplication())) {
                // 自己向receiver_id发起的好友请求
                friendReq = DaoFactory.getInstance().getFriendReqDao().load2(receiver_id);

                if (friendReq == null) {
                    friendReq = new FriendReq();
                }
                friendReq.setStatus("request");
                friendReq.setImId(receiver_id);
                friendReq.setMessage(response.getMsg().getData().getMessage());
                friendReq.setRequestAt(response.getMsg_time());
                // insertOrReplace keys on the request's id, so a repeated notice overwrites the
                // same row instead of adding another.
                DaoFactory.getInstance().getFriendReqDao().insertOrReplace2(friendReq);

                // 好友请求更新
                EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));
                // 同步用户信息
                NotifyUtils.startUserInfoSync(BaseApplication.getApplication(), receiver_id, "AddContactPC");
            } else {
                // For an incoming request from someone already an active friend, the request from
                // FriendHelper.getSentRequest for that sender becomes "pass". Nothing is stored or
                // counted when no such request exists.
                if (FriendHelper.isActiveFriend(sender_id)) {
                    // 已是好友，好友请求标记为通过
                    friendReq = FriendHelper.getSentRequest(sender_id);
                    if (friendReq != null) {
                        friendReq.setStatus("pass");
                        DaoFactory.getInstance().getFriendReqDao().update2(friendReq);
                        // 好友请求更新
                        EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));
                    }
                } else {
                    friendReq = DaoFactory.getInstance().getFriendReqDao().load2(sender_id);
                    // A request row that did not exist before raises the contact unread count
                    // once.
                    if (friendReq == null) {
                        friendReq = new FriendReq();
                        NotifyUtils.incrementContactCount(BaseApplication.getApplication());
                    } else {
                        // An existing row with the same requestAt as this notice's time is a
                        // repeat. The method returns before any write, count change or event.
                        if (friendReq.getRequestAt().equals(response.getMsg_time())) {
                            // 重复信息
                            return;
                        }
                        // 未读数
                        int unreadCount = NotifyUtils.getContactCount(BaseApplication.getApplication());
                        // A repeat request from a still-pending, unread row with a count of 3
                        // leaves the count at 3. It rises only if the old row was read or passed,
                        // or the count is 0, so one pending request is not counted twice.
                        if (friendReq.getIsRead() == 1 || "pass".equals(friendReq.getStatus()) || unreadCount == 0) {
                            NotifyUtils.incrementContactCount(BaseApplication.getApplication());
                        }
                    }
                    // Whether new or reused, the row is reset to an unread "receive" request
                    // carrying this notice's message, time and add_by value.
                    friendReq.setImId(sender_id);
                    friendReq.setIsRead(0);
                    friendReq.setMessage(response.getMsg().getData().getMessage());
                    friendReq.setRequestAt(response.getMsg_time());
                    friendReq.setStatus("receive");
                    friendReq.setAddBy(response.getMsg().getData().getAdd_by());
                    DaoFactory.getInstance().getFriendReqDao().insertOrReplace2(friendReq);

                    // 通知好友请求更新
                    EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));
                    // 同步用户信息
                    NotifyUtils.startUserInfoSync(BaseApplication.getApplication(), sender_id, "AddContact");
                }
            }
        } else if ("AgreeContact".equals(notice_type)) {
            // 好友请求已通过
            long myId = UserSession.getImUserId(BaseApplication.getApplication());
            // Picks the other party. With myId 100, sender 100 and receiver 200, the check is on
            // 200; with sender 200, it is on 200 as well.
            boolean isActiveFriend = FriendHelper.isActiveFriend(myId == sender_id ? receiver_id : sender_id);
            BaseDao<FriendReq, Long> reqDao = DaoFactory.getInstance().getFriendReqDao();

            // 处理请求 好友请求变为接受
            if (myId == sender_id) {
                // 自己触发的事件
                friendReq = FriendHelper.getReceivedRequest(receiver_id);
            } else {
                // When myId equals the sender, the user accepted, so the received request from the
                // receiver is used. Otherwise the other side accepted, and the sent request to the
                // sender is used.
                friendReq = FriendHelper.getSentRequest(sender_id);
            }
            // With no matching request row, the notice adds no friend row, posts no event and adds
            // no chat note.
            if (friendReq != null) {
                friendReq.setStatus("pass");
                reqDao.update2(friendReq);
                // 通知好友请求更新
                EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));

                // 更新好友列表
                if (!isActiveFriend) {
                    // A Friend row is created only when the other party is not already an active
                    // friend. It is built from the request's id, nickname and avatar, with
                    // beDeleted set to 0.
                    Friend friend = new Friend();
                    friend.setId(friendReq.getImId());
                    friend.setNickname(friendReq.getNickname());
                    friend.setAvatar(friendReq.getAvatarUrl());
                    friend.setBeDeleted(0);
                    DaoFactory.getInstance().getFriendDao().insertOrReplace2(friend);
                    // 通知好友更新
                    EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
                }
                // 在聊天界面显示通知
                long the_other_id;
                // The note text depends on who accepted. It is added to the single chat with the
                // other party at the notice's time.
                String msg;
                if (myId == sender_id) {
                    the_other_id = receiver_id;
                    msg = "你已经通过对方的好友申请，现在可以开始聊天了。";
                } else {
                    the_other_id = sender_id;
                    msg = "对方已经通过了你的好友请求，现在可以开始聊天了。";
                }
                ChatHelper.addSingleMsg(msg, response.getMsg_time(), the_other_id);
            }
        } else if ("AddedContact".equals(notice_type)) {
            // 某人添加了某人为好友消息
            NotifyUtils.startContactsSync(
                    sender_id,
                    receiver_id,
                    response.getMsg_time(),
                    response.getMsg().getData().getMessage(),
                    BaseApplication.getApplication());
        }
    }

    /**
     * 处理红包通知
     */
    public void handleRedPacketNotice(ResponseMsg response) {
        // Only "RedPacketReceive" is handled. The group message id is saved after this block for
        // every type, including when no message is added.
        String type = response.getMsg().getData().getNotice_type();

        if ("RedPacketReceive".equals(type)) {
            MessageBean.ContentBean contentBean = response.getMsg().getData();

            MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(response.getGroup_id());
            GroupMember member = GroupMemberHelper.getGroupMember(response.getGroup_id(), contentBean.getIm_id());
            // Both the local group row and the claiming member must exist, or no message is added.
            if (group != null && member != null) {
                // The text is the member's display name followed by the amount. The JSON payload
                // carries the claimer's IM id, the amount, the red-packet id and the same name.
                String c = member.getShowName() + "领取了" + contentBean.getAmount() + "积分";
                String data = JSON.toJSONString(new RedPacketBean(
                        contentBean.getIm_id(),
                        contentBean.getAmount(),
                        contentBean.getRp_id(),
                        member.getShowName()
                ));
                // Adds a group message with type code 18 under the group's id and title, using the
                // notice time, the text and the JSON payload.
                ChatHelper.addGroupMsgAndSession(
                        18,
                        response.getMsg_time(),
                        response.getGroup_id(),
                        group.getTitle(),
                        c,
                        data
                );
            }
        }
        // 更新群通知的消息id
        NotifyUtils.saveGroupMsgId(BaseApplication.getApplication(), response.getMsg_id());
    }

}
