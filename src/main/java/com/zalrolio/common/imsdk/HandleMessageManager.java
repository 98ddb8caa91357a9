/*
 * Turns instant-messaging traffic into local database state and user-facing alerts. Incoming chat
 * JSON is parsed into a ResponseMsg, converted by fillChatMessage into a ChatMessage, inserted
 * unless a row with the same msgId already exists, and then summarised into a ChatSession row by
 * updateSession. updateSession in turn triggers notifyUser or showNotification. Group, contact,
 * blacklist and settings notices update the matching DAO rows, start NotifyUtils syncs and post
 * EventBus events that tell the screens to reload. The OfflinePullState flags decide whether a
 * live message's id is saved as sync progress through NotifyUtils or held in NoticeSendHelper.
 * Send acknowledgements and request builders cover the outgoing side.
 */
package com.zalrolio.common.imsdk;

import app.ui.constant.UiConstants;
import app.data.DaoFactory;
import app.data.dao.BaseDao;
import app.social.NoticeDispatcher;
import app.util.AppUtils;
import app.util.BadgeUtils;
import app.util.ChatAckPrefs;
import app.util.ConfigStore;
import app.util.EventBusUtils;
import app.util.NotifyUtils;
import app.util.SysConfigStore;
import app.util.TimeUtils;
import app.util.UserSession;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.R;
import com.zalrolio.common.bean.BroadCastAckMsg;
import com.zalrolio.common.bean.ChatSetting;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.bean.P2pAckMsg;
import com.zalrolio.common.bean.RequestBroadCastMsg;
import com.zalrolio.common.bean.RequestGroupMsg;
import com.zalrolio.common.bean.RequestMsg;
import com.zalrolio.common.bean.ResponseMsg;
import com.zalrolio.common.bean.UserSetting;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendDao;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.utils.helper.NoticeSendHelper;
import com.zalrolio.common.utils.helper.OfflinePullState;
import com.google.gson.Gson;
import com.yuyh.library.imgsel.utils.d;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers marked synchronized all lock the same singleton, so a single message, a message
 * batch, a group notice and a chat-settings update never interleave their read-modify-write of
 * session rows.
 */
public class HandleMessageManager {

    /**
     * Lazily created shared instance, handed out by getInstance; handleContactNotify also reaches
     * back through it.
     */
    private static HandleMessageManager instance;

    /**
     * Double-checked creation: the unsynchronized null test skips locking once the instance
     * exists, and the second test inside the class lock stops two racing threads from each
     * creating an instance.
     */
    public static HandleMessageManager getInstance() {
        if (instance == null) {
            synchronized (HandleMessageManager.class) {
                if (instance == null) {
                    instance = new HandleMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 处理入群同意通知
     *
     * @param notifyMsg
     */
    private void handleGroupJoinAgreed(final NotifyMsg notifyMsg) {
        //入群允许通知
        GroupReq groupReq = DaoFactory.getInstance().getGroupReqDao().load2(notifyMsg.getNotice().getData().getReq_id());
        // A locally known request row is marked "pass" in place. Without one, the status is
        // fetched through a request-status sync that is tagged "agree". The notice session below
        // is written in both cases.
        if (groupReq != null) {
            groupReq.setStatus("pass");
            DaoFactory.getInstance().getGroupReqDao().update2(groupReq);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
        } else {
            NotifyUtils.startGroupRequestStatusSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id(), notifyMsg.getNotice().getData().getReq_id(), "agree");
        }
        // The session comes from the group id but is then re-keyed to session id -1 with type
        // GROUP_NOTICE, so group join results are stored under that one fixed id rather than under
        // the group's chat session.
        ChatSession chatSession = ChatHelper.getSessionOrNew(notifyMsg.getNotice().getData().getGroup_id());
        chatSession.setTitle("群通知");
        chatSession.setContent("管理员同意了入群申请");
        chatSession.setSessionType("GROUP_NOTICE");
        // setSessionType is called twice with the same value; the second call changes nothing.
        chatSession.setSessionId(-1L);
        chatSession.setIsDelete(false);
        chatSession.setReqId((int) notifyMsg.getNotice().getData().getReq_id());
        chatSession.setSessionType("GROUP_NOTICE");
        // Unread is the stored count plus one. For example, a session already holding 2 unread
        // notices shows 3 after this notice.
        chatSession.setUnReadNum(chatSession.getUnReadNum() + 1);
        // update_at is in seconds and the session time is in milliseconds, so an update_at of
        // 1,700,000,000 is stored as 1,700,000,000,000.
        chatSession.setLastMessageTime(notifyMsg.getNotice().getData().getUpdate_at() * 1000L);
        // insertOrReplace2 either creates the notice session or overwrites the existing row, so
        // repeated notices for the same id keep accumulating the unread count read above.
        DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);

        // Two events are posted: one tells the session list to reload, the other tells screens
        // showing group requests to reload them.
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
    }

    /**
     * Dispatches a group notice by notify_type. Types other than the three handled here are
     * ignored silently. It is synchronized so that batch processing in handleGroupNotifyList does
     * not interleave with other session writers.
     */
    private synchronized void handleGroupNotify(final NotifyMsg notifyMsg) {
        String noticeType = notifyMsg.getNotice().getNotify_type();
        // A new join application is not stored here; a request sync is started with the group and
        // request ids, and the sync fills in the details.
        if ("JoinGroup".equals(noticeType)) {
            //入群申请
            NotifyUtils.startGroupRequestSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id(), notifyMsg.getNotice().getData().getReq_id());
        } else if ("AgreeJoinGroup".equals(noticeType)) {
            //入群允许通知
            handleGroupJoinAgreed(notifyMsg);

        } else if ("RejectJoinGroup".equals(noticeType)) {//拒绝进群
            // Mirrors handleGroupJoinAgreed with status "reject", but unlike it posts no separate
            // group-request event in the stored-row branch, only the two events at the end.
            long req_id = notifyMsg.getNotice().getData().getReq_id();
            GroupReq groupReq = DaoFactory.getInstance().getGroupReqDao().load2(req_id);
            if (groupReq != null) {
                groupReq.setStatus("reject");
                DaoFactory.getInstance().getGroupReqDao().update2(groupReq);
            } else {
                NotifyUtils.startGroupRequestStatusSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id(), notifyMsg.getNotice().getData().getReq_id(), "reject");
            }
            // The notice session is re-keyed to id -1 exactly as in the agreed case, so accept and
            // reject results overwrite the same row; the content shows whichever came last.
            ChatSession chatSession = ChatHelper.getSessionOrNew(notifyMsg.getNotice().getData().getGroup_id());
            chatSession.setTitle("群通知");
            chatSession.setContent("管理员拒绝了入群申请");
            chatSession.setSessionType("GROUP_NOTICE");
            chatSession.setSessionId(-1L);
            chatSession.setIsDelete(false);
            chatSession.setReqId((int) req_id);
            chatSession.setSessionType("GROUP_NOTICE");
            chatSession.setUnReadNum(chatSession.getUnReadNum() + 1);
            chatSession.setLastMessageTime(notifyMsg.getNotice().getData().getUpdate_at() * 1000L);
            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);

            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
        }
    }

    /**
     * 处理单个单聊消息
     *
     * @param lResponse
     */
    public synchronized void handleP2pMessage(final String lResponse) {
        // The result of this foreground check is discarded; whether the message belongs to the
        // open chat is decided later from getCurrentSessionId.
        AppUtils.isTopActivity("com.zalrolio.module_chat.ui.ChatActivity", BaseApplication.getApplication());
        BaseApplication application = BaseApplication.getApplication();
        // The raw JSON is kept in lResponse as well as parsed, because the stranger path below
        // forwards the original string to a user-info sync.
        final ResponseMsg responseMsg = JSON.parseObject(lResponse, ResponseMsg.class);
        // Notice-typed payloads on the chat channel never become chat rows; they go to
        // NoticeDispatcher and processing stops.
        if ("notice".equals(responseMsg.getMsg().getType())) {//处理通知
            NoticeDispatcher.getInstance().dispatch(responseMsg);
            return;
        }
        // With a stored IM id of 0 there is no own id to tell sent from received messages, so the
        // message is dropped.
        if (UserSession.getImId(application) == 0) {
            return;
        }
        // The session is always the other party: for a message this user sent it is the receiver,
        // otherwise the sender. For example, own id 10 sending to 20 gives session 20, and 20
        // sending to 10 also gives session 20.
        long sessionId = 0;
        if (responseMsg.getSender_id() == UserSession.getImId(application)) {
            sessionId = responseMsg.getReceiver_id();
        } else {
            sessionId = responseMsg.getSender_id();
        }
        // Messages with someone who has no friend record are not stored here. Own outgoing
        // messages are dropped. Incoming ones from a sender with no Friend row start a user-info
        // sync tagged "StrangerChat" that carries the raw message.
        if (!FriendHelper.hasFriendRecord(sessionId)) {
            if (responseMsg.getSender_id() == UserSession.getImId(application)) {
                //自己发出的消息
                return;
            } else {
                Friend f = DaoFactory.getInstance().getFriendDao().load2(sessionId);
                if (f == null) {
                    //非好友
                    NotifyUtils.startUserInfoSyncWithMessage(BaseApplication.getApplication(), lResponse, sessionId, "StrangerChat");
                    return;
                }
            }

        }
        // isCurrent makes updateSession skip unread counting and sound for the chat the user is
        // viewing.
        boolean isCurrent = false;
        if (sessionId == BaseApplication.getApplication().getCurrentSessionId()) {
            //如果要更新的session是当前ChatActivity表示的session;
            isCurrent = true;
        }
        ChatMessage message = new ChatMessage();
        // A withdraw does not insert a row: handleWithdraw rewrites the stored original, and the
        // session is refreshed with isCurrent false so the unread count is left as stored.
        if ("withdraw".equals(responseMsg.getMsg().getType())) {
            ChatMessage dbMessage = handleWithdraw(responseMsg);
            if (dbMessage != null) {
                ChatSession chatSession = new ChatSession();
                chatSession.setSessionType("SINGLE");
                updateSession(chatSession, dbMessage, responseMsg, sessionId, false, false);
                //更新收藏的消息
                EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", dbMessage));
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_STAR_LIST"));
            }
            return;
        }
        // fillChatMessage returns early for notices and for a session id equal to the own id,
        // leaving the message's fields unset.
        fillChatMessage(message, responseMsg, sessionId);

        //可能有重复消息
        List<ChatMessage> dbMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.MsgId.eq(message.getMsgId())).list();
        // Deduplication is by server msgId. A message already stored, for example one also
        // delivered by an offline pull, is dropped before any session update or event.
        if (dbMessages.size() == 0) {
            DaoFactory.getInstance().getChatMessageDao().insert2(message);
        } else {
            return;
        }

        // A fresh ChatSession is used as the template. updateSession merges the persisted fields
        // into it from the stored row.
        ChatSession chatSession = new ChatSession();
        chatSession.setSessionType("SINGLE");
        // A lastMsgId of 0 makes updateSession copy the stored row's lastMsgId instead of clearing
        // it.
        chatSession.setLastMsgId(0L);
        // isBlock is false for a single live message, so notifyUser may play the sound and
        // vibrate.
        updateSession(chatSession, message, responseMsg, sessionId, isCurrent, false);
        List<ChatMessage> chatMessages = new ArrayList<>();
        chatMessages.add(message);
        EventBusUtils.postEvent(new Event("EVENT_RECEIVE_CHAT_MESSAGE", chatMessages));
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));

        // Until the offline single-chat pull has finished (flag 2 unset), the live msg id is
        // handed to NoticeSendHelper instead of being saved as sync progress. Saving it early
        // would let the pull resume after messages it has not fetched yet.
        if (OfflinePullState.getInstance().isFlag2Set()) {
            NotifyUtils.saveMsgId(BaseApplication.getApplication(), responseMsg.getMsg_id());
        } else {
            Log.d("testMsg", "单聊消息离线没有拉取完，收到在线消息");
            NoticeSendHelper.getInstance().setLatestId(responseMsg.getMsg_id());
        }

    }


    /**
     * 处理通知消息列表
     *
     * @param reportNotifies
     */
    public void handleGroupNotifyList(final List<NotifyMsg> reportNotifies) {
        // Keeps only the last notice of each run of consecutive entries with the same req_id. For
        // req_ids [5, 5, 7], index 0 is skipped because the next entry is also 5, and indexes 1
        // and 2 are kept. Equal ids that are not adjacent are both kept.
        List<NotifyMsg> filterNotifies = new ArrayList<>();
        for (int i = 0; i < reportNotifies.size(); i++) {
            NotifyMsg currentMsg = reportNotifies.get(i);
            // The final element has no successor and is always kept.
            if (i < reportNotifies.size() - 1) {
                NotifyMsg nextMsg = reportNotifies.get(i + 1);
                if (currentMsg.getNotice().getData().getReq_id() != nextMsg.getNotice().getData().getReq_id()) {
                    filterNotifies.add(currentMsg);
                }
            } else {
                filterNotifies.add(currentMsg);
            }
        }
        for (NotifyMsg msg : filterNotifies) {
            handleGroupNotify(msg);
        }
        // The saved progress is the notice_id of the last element of the unfiltered list, so
        // skipped duplicates still count as handled. The list must be non-empty, since its last
        // element is read without a size check.
        NotifyUtils.saveGroupNotifyId(BaseApplication.getApplication(), reportNotifies.get(reportNotifies.size() - 1).getNotice_id());
    }


    /**
     * 处理消息列表
     *
     * @param responseMsgs
     */
    public synchronized void handleP2pMessageList(final List<ResponseMsg> responseMsgs) {
        AppUtils.isTopActivity("com.zalrolio.module_chat.ui.ChatActivity", BaseApplication.getApplication());
        List<ChatMessage> messages = new ArrayList<>();
        List<ResponseMsg> withdrawMsgs = new ArrayList<>();
        //保存聊天信息进度
        NotifyUtils.saveMsgId(BaseApplication.getApplication(), responseMsgs.get(responseMsgs.size() - 1).getMsg_id());
        // The single-chat progress id was already saved from the last element before the loop. The
        // list must hold at least one message, and progress counts as saved even for entries that
        // are later skipped.
        boolean isCurrent = false;


        // Each message is classified in turn; new rows are inserted as they are found and
        // collected into messages for one receive event after the loop.
        for (ResponseMsg responseMsg : responseMsgs) {
            if ("notice".equals(responseMsg.getMsg().getType())) {//处理通知
                // In a batch, notices go to handleNotice with false, whereas the live path calls
                // dispatch.
                NoticeDispatcher.getInstance().handleNotice(responseMsg, false);
                continue;
            }
            long sessionId = 0;
            if (responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication())) {
                sessionId = responseMsg.getReceiver_id();
            } else {
                sessionId = responseMsg.getSender_id();
            }
            // The same stranger filter as the live handler, except the message is re-serialised
            // with JSON.toJSONString because no raw string exists for batch entries.
            if (!FriendHelper.hasFriendRecord(sessionId)) {
                if (responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication())) {
                    //自己发出的消息
                    continue;
                } else {
                    Friend f = DaoFactory.getInstance().getFriendDao().load2(sessionId);
                    if (f == null) {
                        //非好友
                        NotifyUtils.startUserInfoSyncWithMessage(BaseApplication.getApplication(), JSON.toJSONString(responseMsg), sessionId, "StrangerChat");
                        continue;
                    }
                }
            }
            // isCurrent is recomputed for every entry, since one batch can mix messages from
            // several sessions.
            if (sessionId == BaseApplication.getApplication().getCurrentSessionId()) {//如果要更新的session是当前ChatActivity表示的session;
                isCurrent = true;
            } else {
                isCurrent = false;
            }
            Log.d("HandleMessageManager", "handleP2pMessageList-------------------" + sessionId);
            ChatSession chatSession = new ChatSession();
            chatSession.setSessionType("SINGLE");

            // Withdraws are deferred until every new message in the batch has been inserted, so a
            // withdraw whose original arrived earlier in the same batch finds that row in
            // handleWithdraw.
            if ("withdraw".equals(responseMsg.getMsg().getType())) {
                withdrawMsgs.add(responseMsg);
                continue;
            }
            ChatMessage chatMessage = new ChatMessage();
            fillChatMessage(chatMessage, responseMsg, sessionId);

            // Duplicates by msgId are skipped. This includes a msgId that appears twice in the
            // batch, because the first copy is inserted before the second is checked.
            List<ChatMessage> dbMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.MsgId.eq(chatMessage.getMsgId())).list();
            if (dbMessages.size() == 0) {
                messages.add(chatMessage);
                DaoFactory.getInstance().getChatMessageDao().getDao().insertInTx(chatMessage);
            } else {
                continue;
            }

            // isBlock is true, so notifyUser stays silent for each message of a batch, while
            // unread counts and system notifications are still handled in updateSession.
            updateSession(chatSession, chatMessage, responseMsg, sessionId, isCurrent, true);
        }
        // A single receive event carries every newly stored message. It is posted even when the
        // list is empty.
        EventBusUtils.postEvent(new Event("EVENT_RECEIVE_CHAT_MESSAGE", messages));
        // The withdraw pass recomputes the other party's id the same way the main loop does, but
        // without the stranger filter, because handleWithdraw only acts on messages already
        // stored.
        for (ResponseMsg responseMsg : withdrawMsgs) {
            ChatSession chatSession = new ChatSession();
            chatSession.setSessionType("SINGLE");
            long sessionId = 0;
            if (responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication())) {
                sessionId = responseMsg.getReceiver_id();
            } else {
                sessionId = responseMsg.getSender_id();
            }
            ChatMessage dbMessage = handleWithdraw(responseMsg);
            if (dbMessage != null) {
                // A withdraw is not treated as current here, so the stored unread count is kept.
                updateSession(chatSession, dbMessage, responseMsg, sessionId, false, true);
            }
        }
        // The session-list reload event is only posted when UiConstants.DEBUG_ENABLED is false.
        if (!UiConstants.DEBUG_ENABLED) {
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
    }

    /**
     * 处理移出群成员通知
     *
     * @param notifyMsg
     */
    public void handleGroupMemberRemoved(NotifyMsg notifyMsg) {
        // member_ids lists the removed members and charter_member is the operator. A group not
        // present locally is ignored before any sync is started.
        List<Long> memberIds = notifyMsg.getNotice().getMember_ids();
        long selfId = UserSession.getImUserId(BaseApplication.getApplication());
        long groupId = notifyMsg.getNotice().getGroup_id();
        long operateId = notifyMsg.getNotice().getCharter_member();
        MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        if (myGroup == null) {
            return;
        }
        // When the user is among the removed members, the local member row is marked "del", a
        // notice line is added to the group chat and EVENT_GROUP_REMOVE is posted. Nothing is
        // shown if the own member row is not found.
        if (memberIds.contains(selfId)) {//移除自己
            GroupMember groupMember = GroupMemberHelper.getSelfMember(groupId);
            if (groupMember != null) {
                groupMember.setStatus("del");
                DaoFactory.getInstance().getGroupMemberDao().update2(groupMember);
                ChatHelper.addGroupNotifyMsg(notifyMsg, groupId, myGroup.getTitle(), "你已被移出群聊");
                //移出群聊通知
                EventBusUtils.postEvent(new Event("EVENT_GROUP_REMOVE"));
            }
        } else {
            // A single removed id equal to the operator means the member left on their own. Only a
            // member sync is started and no notice text is written.
            if (memberIds.size() == 1 && notifyMsg.getNotice().getCharter_member().equals(memberIds.get(0))) {
                //主动退出
                NotifyUtils.startGroupMemberSync(BaseApplication.getApplication(), groupId);
                return;
            }
            // One pass over the stored members finds the operator and builds the removed names.
            // The own entry is shown as "你", and each name is followed by "、".
            List<GroupMember> groupMembers = GroupMemberHelper.listMembersByGroup(groupId);
            StringBuilder deleteMemString = new StringBuilder();
            GroupMember operate = null;
            // Removed ids with no local member row add no name, so the list can be shorter than
            // member_ids.
            for (int i = 0; i < groupMembers.size(); i++) {
                GroupMember member = groupMembers.get(i);
                if (member.getImid() == operateId) {
                    operate = member;
                }
                if (memberIds.contains(member.getImid())) {
                    if (UserSession.getImUserId(BaseApplication.getApplication()).equals(member.getImid())) {
                        deleteMemString.append("你");
                    } else {
                        deleteMemString.append(member.getShowName());
                    }
                    deleteMemString.append("、");
                }
            }
            // The trailing separator is dropped, so "A、B、" becomes "A、B".
            if (deleteMemString.length() > 0) {
                deleteMemString.deleteCharAt(deleteMemString.length() - 1);
            }
            String content = null;//通知内容
            // Text is written when the user is the operator or the operator's member row was
            // found. Otherwise content stays null and no notice line is added, though the member
            // sync still runs.
            if (operateId == (UserSession.getImUserId(BaseApplication.getApplication()))) {
                content = String.format("你将%s移出了群聊", deleteMemString.toString());
            } else if (operate != null) {
                content = String.format("%s将%s移出了群聊", operate.getShowName(), deleteMemString.toString());
            }
            if (content != null) {
                ChatHelper.addGroupNotifyMsg(notifyMsg, groupId, myGroup.getTitle(), content);
            }
        }
        //同步群成员
        NotifyUtils.startGroupMemberSync(BaseApplication.getApplication(), groupId);
    }

    /**
     * 处理管理员变动通知
     *
     * @param notifyMsg
     */
    public void handleGroupRoleChanged(NotifyMsg notifyMsg) {
        // All fields come from notice data here, while the removal and join handlers read group_id
        // and charter_member from the notice itself.
        long groupId = notifyMsg.getNotice().getData().getGroup_id();
        long selfId = UserSession.getImUserId(BaseApplication.getApplication());
        long operateId = notifyMsg.getNotice().getData().getOperator_id();
        List<Long> modifyIds = notifyMsg.getNotice().getData().getIm_ids();
        String role = notifyMsg.getNotice().getData().getRole();
        // Ownership transfer only changes local state when the user is a new owner and did not
        // perform the transfer. Then MyGroup.ownerId becomes the own id and a notice names the
        // previous owner by nickname.
        if ("owner".equals(role)) {
            //群主转让
            if (modifyIds.contains(selfId) && selfId != operateId) {
                // If the group row is missing, nothing is written, but the role sync at the end
                // still runs.
                MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
                if (myGroup != null) {
                    myGroup.setOwnerId(selfId);
                    DaoFactory.getInstance().getMyGroupDao().update2(myGroup);
                    // The name comes from the operator's member row. Without that row the owner
                    // change is kept but no notice line is added.
                    GroupMember groupMember = GroupMemberHelper.getGroupMember(groupId, notifyMsg.getNotice().getData().getOperator_id());
                    if (groupMember != null) {
                        String showName = groupMember.getNickName();
                        ChatHelper.addGroupNotifyMsg(notifyMsg, groupId, myGroup.getTitle(), showName + "已将此群群主转让给你");
                    }
                }
            }
        } else {
            // For admin grants and revocations, the affected names are joined with "、" in the same
            // way as in member removal, with the own entry shown as "你".
            MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
            StringBuilder modifyIdsString = new StringBuilder();
            // content starts empty, and any role other than "admin" or "member" leaves it empty,
            // so no notice is written for such a role.
            String content = "";
            for (Long id : modifyIds) {
                GroupMember modifyMember = GroupMemberHelper.getGroupMember(groupId, id);
                if (modifyMember != null) {
                    if (selfId == modifyMember.getImid()) {
                        modifyIdsString.append("你");
                    } else {
                        modifyIdsString.append(modifyMember.getShowName());
                    }
                    modifyIdsString.append("、");
                }
            }
            if (modifyIdsString.length() > 0) {
                modifyIdsString.deleteCharAt(modifyIdsString.length() - 1);
            }
            // The wording depends on whether the user performed the change. For example, self id
            // 10 and operator 10 gives "你将…设置为管理员", while any other operator gives "群主将…设置为管理员".
            if ("admin".equals(role)) {
                content = selfId == operateId ? "你将" + modifyIdsString.toString() + "设置为管理员" : "群主将" + modifyIdsString.toString() + "设置为管理员";
            } else if ("member".equals(role)) {
                content = selfId == operateId ? "你取消了" + modifyIdsString.toString() + "的管理权限" : "群主取消了" + modifyIdsString.toString() + "的管理权限";
            }
            // Unlike the other group notices, this line is added with addGroupMsg and the current
            // local time rather than from the notice.
            if (myGroup != null && !content.isEmpty()) {
                ChatHelper.addGroupMsg(TimeUtils.currentTimeMillis(), groupId, myGroup.getTitle(), content);
            }
        }
        // The role sync runs for every outcome, so the stored roles are refreshed even when no
        // text was written.
        NotifyUtils.startGroupRoleSync(BaseApplication.getApplication(), groupId);
    }

    /**
     * 处理入群申请通知
     *
     * @param notifyMsg
     */
    public void handleGroupJoinRequest(NotifyMsg notifyMsg) {
        // The request details are loaded by the sync. The notice id is then saved as group-notice
        // progress.
        NotifyUtils.startGroupRequestSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id(), notifyMsg.getNotice().getData().getReq_id());
        NotifyUtils.saveGroupNotifyId(BaseApplication.getApplication(), notifyMsg.getNotice_id());
    }

    /**
     * 处理申请进群拒绝通知
     *
     * @param notifyMsg
     */
    public void handleGroupJoinRejected(NotifyMsg notifyMsg) {
        // request_by is the applicant. The request row is updated for anyone, but the rejection
        // notice session is only written when the applicant is the current user.
        long reqId = notifyMsg.getNotice().getData().getReq_id();
        long requestId = notifyMsg.getNotice().getData().getRequest_by();
        GroupReq groupReq = DaoFactory.getInstance().getGroupReqDao().load2(reqId);
        if (groupReq != null) {
            groupReq.setStatus("reject");
            DaoFactory.getInstance().getGroupReqDao().update2(groupReq);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
        }
        // The notice session is re-keyed to id -1 in the same way as in handleGroupJoinAgreed, and
        // its unread count is incremented by one.
        if (requestId == UserSession.getImUserId(BaseApplication.getApplication())) {
            ChatSession chatSession = ChatHelper.getSessionOrNew(notifyMsg.getNotice().getData().getGroup_id());
            chatSession.setTitle("群通知");
            chatSession.setContent("管理员拒绝了你的入群申请");
            chatSession.setSessionType("GROUP_NOTICE");
            chatSession.setSessionId(-1L);
            chatSession.setReqId((int) reqId);
            chatSession.setIsDelete(false);
            chatSession.setSessionType("GROUP_NOTICE");
            chatSession.setUnReadNum(chatSession.getUnReadNum() + 1);
            chatSession.setLastMessageTime(notifyMsg.getNotice().getData().getUpdate_at() * 1000L);
            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        // Group-notice progress is saved whether or not the request row existed.
        NotifyUtils.saveGroupNotifyId(BaseApplication.getApplication(), notifyMsg.getNotice_id());
    }

    /**
     * 处理解除黑名单通知
     *
     * @param notifyMsg
     */
    public void handleBlacklistRemoved(NotifyMsg notifyMsg) {
        // Looks the friend up by the Id property rather than load2. If the friend is not stored
        // locally, only the notify progress is saved.
        Friend friend = (Friend) DaoFactory.getInstance().getFriendDao().queryBuilder2().where(FriendDao.Properties.Id.eq(notifyMsg.getNotice().getData().getIm_id())).unique();
        if (friend != null) {
            friend.setIsBlacked(0);
            DaoFactory.getInstance().getFriendDao().update2(friend);
        }
        // Contact notices save progress with saveNotifyId, which is separate from the group-notice
        // progress saved with saveGroupNotifyId.
        NotifyUtils.saveNotifyId(BaseApplication.getApplication(), notifyMsg.getNotice_id());
    }

    /**
     * 处理添加黑名单通知
     *
     * @param notifyMsg
     */
    public void handleBlacklistAdded(NotifyMsg notifyMsg) {
        // The blacklist flag is not set here. A user-info sync tagged "AddBlackList" is started,
        // and the sync carries the new state.
        NotifyUtils.startUserInfoSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getIm_id(), "AddBlackList");
        NotifyUtils.saveNotifyId(BaseApplication.getApplication(), notifyMsg.getNotice_id());
    }


    /**
     * 处理好友相关通知
     *
     * @param notifyMsg
     */
    public void handleFriendNotify(NotifyMsg notifyMsg) {
        // Single contact notice: isBatch false, then the notice id is saved as contact progress.
        handleContactNotify(notifyMsg, false);
        NotifyUtils.saveNotifyId(BaseApplication.getApplication(), notifyMsg.getNotice_id());
    }

    /**
     * 处理 新的入群通知
     *
     * @param notifyMsg
     */
    public void handleGroupMemberJoined(NotifyMsg notifyMsg) {
        // The stored user id is read but not used.
        List<Long> memberIds = notifyMsg.getNotice().getMember_ids();
        UserSession.getImUserId(BaseApplication.getApplication());
        long groupId = notifyMsg.getNotice().getGroup_id();
        long operateId = notifyMsg.getNotice().getCharter_member();
        ArrayList<String> imIds = new ArrayList<>();
        // The operator is removed from the notice's own member list, which changes the list held
        // by notifyMsg. If the operator was the only member, the method returns before any session
        // write or sync.
        memberIds.remove(Long.valueOf(operateId));
        if (memberIds.size() == 0) {
            return;
        }
        for (Long id : memberIds) {
            imIds.add(String.valueOf(id));
        }
        // Reuses or creates the group's session and marks it undeleted with type GROUP, so the
        // joined group appears in the session list before the sync completes.
        ChatSession chatSession = ChatHelper.getSessionOrNew(groupId);
        chatSession.setSessionId(groupId);
        chatSession.setIsDelete(false);
        chatSession.setSessionType("GROUP");
        // notice_time is divided by 1000 before it is stored as the session time.
        chatSession.setLastMessageTime(notifyMsg.getNotice_time() / 1000L);
        //插入或更新本地会话
        DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);
        // Passes the group, the operator, the joined ids as strings and the code -3. Invitations
        // use -2 or -4 for their cases.
        NotifyUtils.startGroupJoinSync(BaseApplication.getApplication(), groupId, notifyMsg.getNotice().getCharter_member(), imIds, -3);
    }

    /**
     * 处理 邀请入群通知
     *
     * @param notifyMsg
     */
    public void handleGroupInvite(NotifyMsg notifyMsg) {
        // Builds the invited ids as strings, excluding the operator. Nothing is removed from the
        // notice list itself, unlike handleGroupMemberJoined.
        List<Long> memberIds = notifyMsg.getNotice().getMember_ids();
        long selfId = UserSession.getImUserId(BaseApplication.getApplication());
        long groupId = notifyMsg.getNotice().getGroup_id();
        long operateId = notifyMsg.getNotice().getCharter_member();
        ArrayList<String> imIds = new ArrayList<>();
        // id is a boxed Long and operateId a long, so the comparison unboxes and compares values.
        for (Long id : memberIds) {
            if (id != operateId) {
                imIds.add(String.valueOf(id));
            }
        }
        // Only an invitation that includes the user creates or revives the group session locally.
        // Both branches start the join sync, with code -2 when the user was invited and -4
        // otherwise.
        if (memberIds.contains(selfId)) {
            ChatSession chatSession = ChatHelper.getSessionOrNew(groupId);
            chatSession.setSessionId(groupId);
            chatSession.setIsDelete(false);
            chatSession.setSessionType("GROUP");
            chatSession.setLastMessageTime(notifyMsg.getNotice_time() / 1000L);
            //插入或更新本地会话
            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);
            NotifyUtils.startGroupJoinSync(BaseApplication.getApplication(), groupId, operateId, imIds, -2);
        } else {
            NotifyUtils.startGroupJoinSync(BaseApplication.getApplication(), groupId, operateId, imIds, -4);
        }
    }

    /**
     * 处理单个群消息
     *
     * @param lResponse
     */
    public synchronized void handleGroupMessage(final String lResponse) {
        // The foreground check is only logged here. The current chat is decided later from
        // getCurrentSessionId.
        Log.d("test0001", "HandleP2pMessage------------" + AppUtils.isTopActivity("com.zalrolio.module_chat.ui.ChatActivity", BaseApplication.getApplication()));
        BaseApplication application = BaseApplication.getApplication();
        final ResponseMsg responseMsg = JSON.parseObject(lResponse, ResponseMsg.class);
        // Notice-typed group payloads are routed to the red-packet notice handler and are not
        // stored.
        if ("notice".equals(responseMsg.getMsg().getType())) {
            NoticeDispatcher.getInstance().handleRedPacketNotice(responseMsg);
            return;
        }
        long sessionId = responseMsg.getGroup_id();
        long imId = responseMsg.getSender_id();
        // Content starting with "/" is dropped before any database access. A null content passes
        // this check.
        if (responseMsg.getMsg().getContent() != null && responseMsg.getMsg().getContent().startsWith("/")) {
            //以/开头的消息不处理
            return;
        }
        // A robot message whose receive_id is the user's own id is dropped. A receive_id of 0
        // never matches, so such robot messages are kept.
        if ("robot".equals(responseMsg.getMsg().getFrom())) {
            if (responseMsg.getMsg().getReceive_id() != 0 && responseMsg.getMsg().getReceive_id() == UserSession.getImId(BaseApplication.getApplication())) {
                return;
            }
        }
        boolean isCurrent = false;
        if (sessionId == BaseApplication.getApplication().getCurrentSessionId()) {
            //如果要更新的session是当前ChatActivity表示的session;
            isCurrent = true;
        }
        // A group with a member hash is checked for membership, and a sender with no member row is
        // dropped. An unknown group, or one without a hash, starts a group sync and the message is
        // still stored.
        MyGroup g = DaoFactory.getInstance().getMyGroupDao().load2(sessionId);
        if (g != null && g.getMemberHash() != null) {
            GroupMember groupMember = GroupMemberHelper.findGroupMember(sessionId, imId);
            if (groupMember == null) {
                return;
            }
        } else {
            NotifyUtils.startGroupSync(application, sessionId);
        }

        ChatMessage message = new ChatMessage();
        // Withdraws only rewrite the stored original. isCurrent is passed as false, and lastMsgId
        // 0 carries over the stored value.
        if ("withdraw".equals(responseMsg.getMsg().getType())) {
            ChatMessage dbMessage = handleWithdraw(responseMsg);
            if (dbMessage != null) {
                ChatSession chatSession = new ChatSession();
                chatSession.setSessionType("GROUP");
                chatSession.setLastMsgId(0L);
                updateSession(chatSession, dbMessage, responseMsg, sessionId, false, false);
                //更新收藏的消息
                EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", dbMessage));
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_STAR_LIST"));
            }
            return;
        }
        // groupId is set before fillChatMessage. fillChatMessage does not touch it, so the row
        // keeps the group id while sessionId also holds the group id.
        message.setGroupId(sessionId);
        fillChatMessage(message, responseMsg, sessionId);

        //可能有重复消息
        List<ChatMessage> dbMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.MsgId.eq(message.getMsgId())).list();
        // Deduplicated by server msgId, as in the single-chat path.
        if (dbMessages.size() == 0) {
            DaoFactory.getInstance().getChatMessageDao().insert2(message);
        } else {
            return;
        }

        // The GROUP type makes updateSession record the sender as imId and check for mentions.
        ChatSession chatSession = new ChatSession();
        chatSession.setSessionType("GROUP");
        updateSession(chatSession, message, responseMsg, sessionId, isCurrent, false);
        List<ChatMessage> chatMessages = new ArrayList<>();
        chatMessages.add(message);
        EventBusUtils.postEvent(new Event("EVENT_RECEIVE_CHAT_MESSAGE", chatMessages));
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        // Flag 3 covers the group offline pull. Until it is set, the id goes to
        // NoticeSendHelper.setDeleteId instead of being saved as group progress.
        if (OfflinePullState.getInstance().isFlag3Set()) {
            NotifyUtils.saveGroupMsgId(BaseApplication.getApplication(), responseMsg.getMsg_id());
        } else {
            Log.d("testMsg", "群聊消息离线没有拉取完，收到在线消息");
            NoticeSendHelper.getInstance().setDeleteId(responseMsg.getMsg_id());
        }
    }

    /**
     * 好友标志为已删除
     *
     * @param im_id
     */
    private void markContactDeleted(long im_id) {
        // Used when the user deleted the contact. The row is found through a query on the Id
        // property and flagged beDeleted = 1, which FriendHelper.isDeletedFriend is then used to
        // check in updateSession.
        BaseDao friendDao = DaoFactory.getInstance().getFriendDao();
        Friend friend = (Friend) friendDao.queryBuilder2().where(FriendDao.Properties.Id.eq(im_id)).unique();
        if (friend != null) {
            friend.setBeDeleted(1);
            friendDao.update2(friend);
            EventBusUtils.postEvent(new Event("EVENT_UPDATE_CONTACT_INFO"));
            // The updated friend is also handed to the connection's friend manager, so its
            // in-memory contacts reflect the flag.
            WsConnManager.instance.getFriendManager().addFriend(friend);
        }
    }

    /**
     * 处理解散群通知
     */
    public void handleGroupDismissed(final NotifyMsg notifyMsg) {
        // The group row is kept and only flagged through remark1 = 1. The delete event is posted
        // even when the group is not stored locally.
        long groupId = notifyMsg.getNotice().getGroup_id();
        MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        if (myGroup != null) {
            myGroup.setRemark1(1);
            DaoFactory.getInstance().getMyGroupDao().update2(myGroup);
        }
        EventBusUtils.postEvent(new Event("EVENT_GROUP_DELETE", groupId));
    }

    /**
     * 添加或移除群管理员
     *
     * @param notifyMsg
     */
    public void handleGroupAdminChanged(final NotifyMsg notifyMsg) {
        // Admin changes are not applied locally; a full group sync reloads them.
        NotifyUtils.startGroupSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id());
    }

    /**
     * 处理群消息列表
     *
     * @param responses
     */
    public synchronized void handleGroupMessageList(final List<ResponseMsg> responses) {
        // Batch version of handleGroupMessage with the same filters. Group progress is saved from
        // the last element after processing, whereas the single-chat batch saves progress before
        // processing.
        Log.d("HandleMessageManager", "handleGroupMessageList=============" + responses.size());
        AppUtils.isTopActivity("com.zalrolio.module_chat.ui.ChatActivity", BaseApplication.getApplication());
        List<ChatMessage> messages = new ArrayList<>();
        List<ResponseMsg> withdrawMsgs = new ArrayList<>();
        boolean isCurrent = false;
        // Notices go to the red-packet handler, as in the live group path.
        for (ResponseMsg responseMsg : responses) {
            if ("notice".equals(responseMsg.getMsg().getType())) {//处理通知
                NoticeDispatcher.getInstance().handleRedPacketNotice(responseMsg);
                continue;
            }

            long sessionId = responseMsg.getGroup_id();
            // "/"-prefixed content is skipped before the group lookup, so such a message never
            // triggers a group sync.
            if (responseMsg.getMsg().getContent() != null && responseMsg.getMsg().getContent().startsWith("/")) {
                //以/开头的消息不处理
                continue;
            }


            // Recomputed for every entry, because a batch can span several groups.
            if (sessionId == BaseApplication.getApplication().getCurrentSessionId()) {
                //如果要更新的session是当前ChatActivity表示的session;
                isCurrent = true;
            } else {
                isCurrent = false;
            }
            //查询群信息
            MyGroup g = DaoFactory.getInstance().getMyGroupDao().load2(sessionId);
            // A stored group without a member hash gets the placeholder hash "1" before the sync
            // starts. The next message of the same group in this batch then sees a hash and does
            // not start another sync. An unknown group starts a sync for each of its messages.
            if (g == null || g.getMemberHash() == null) {
                if (g != null) {
                    g.setMemberHash("1");
                    DaoFactory.getInstance().getMyGroupDao().getDao().insertOrReplaceInTx(g);
                }
                Log.d("HandleMessageManager", "获取群信息-------------------groupId-" + sessionId);
                NotifyUtils.startGroupSync(BaseApplication.getApplication(), sessionId);
            }

            // This robot check runs after the group lookup, so a filtered robot message can still
            // have started a group sync.
            if ("robot".equals(responseMsg.getMsg().getFrom())) {
                if (responseMsg.getMsg().getReceive_id() != 0 && responseMsg.getMsg().getReceive_id() == UserSession.getImId(BaseApplication.getApplication())) {
                    continue;
                }
            }
            Log.d("HandleMessageManager", "handleP2pMessageList-------------------" + sessionId);
            ChatSession chatSession = new ChatSession();
            chatSession.setSessionType("GROUP");

            // Withdraws wait for the second pass so that originals inserted earlier in this batch
            // can be found.
            if ("withdraw".equals(responseMsg.getMsg().getType())) {
                withdrawMsgs.add(responseMsg);
                continue;
            }

            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setGroupId(sessionId);
            fillChatMessage(chatMessage, responseMsg, sessionId);

            List<ChatMessage> dbMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.MsgId.eq(chatMessage.getMsgId())).list();
            if (dbMessages.size() == 0) {
                messages.add(chatMessage);
                DaoFactory.getInstance().getChatMessageDao().getDao().insertInTx(chatMessage);
            } else {
                continue;
            }

            // The stored title is copied into the template. updateSession still overwrites it from
            // an existing session row.
            if (g != null) {
                chatSession.setTitle(g.getTitle());
            }
            updateSession(chatSession, chatMessage, responseMsg, sessionId, isCurrent, true);
        }
        // One receive event with every new group message of the batch. It is posted even if the
        // list is empty.
        EventBusUtils.postEvent(new Event("EVENT_RECEIVE_CHAT_MESSAGE", messages));
        // For each deferred withdraw, the group title is looked up only when the original was
        // found. The session update uses isCurrent false and isBlock true.
        for (ResponseMsg responseMsg : withdrawMsgs) {
            ChatSession chatSession = new ChatSession();
            ChatMessage dbMessage = handleWithdraw(responseMsg);
            if (dbMessage != null) {
                long sessionId = responseMsg.getGroup_id();
                chatSession.setSessionType("GROUP");
                //查询群信息
                MyGroup g = DaoFactory.getInstance().getMyGroupDao().load2(sessionId);
                if (g != null) {
                    chatSession.setTitle(g.getTitle());
                }
                updateSession(chatSession, dbMessage, responseMsg, sessionId, false, true);
            }
        }
        // After the optional reload event, group progress is saved from the last element of
        // responses, which must therefore be non-empty.
        if (!UiConstants.DEBUG_ENABLED) {
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        //保存群聊消息进度
        NotifyUtils.saveGroupMsgId(BaseApplication.getApplication(), responses.get(responses.size() - 1).getMsg_id());
    }

    /**
     * Rewrites a stored message as withdrawn and returns it, or returns null when no row has the
     * withdrawn msgId. group_id 0 marks a single chat and any other value a group.
     */
    public ChatMessage handleWithdraw(ResponseMsg responseMsg) {
        long sessionId = responseMsg.getGroup_id();
        // The lookup uses msg.msgId, the id of the original message, not the withdraw message's
        // own msg_id.
        ChatMessage dbMessage = (ChatMessage) DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.MsgId.eq(responseMsg.getMsg().getMsgId())).unique();
        if (dbMessage != null) {
            // Type 6 marks the row as withdrawn. hasWithdrawnLast tests for the same value.
            dbMessage.setMsgType(6);
            // For the user's own withdraw the text is the same in single and group chats.
            if (responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication())) {
                dbMessage.setContent("你撤回了一条消息");
            } else {
                // In a group, the sender's name is taken from the friend memo, then the group
                // memo, then the nickname. If no member row exists, the builder stays empty and
                // the text is only "撤回了一条消息".
                if (sessionId != 0) {//群撤回
                    long imId = responseMsg.getSender_id();
                    long groupId = responseMsg.getGroup_id();
                    StringBuilder builder = new StringBuilder();

                    GroupMember groupMember = (GroupMember) DaoFactory.getInstance().getGroupMemberDao().queryBuilder2().where(GroupMemberDao.Properties.Imid.eq(imId),
                            GroupMemberDao.Properties.GroupId.eq(groupId)).unique();
                    Friend friend = DaoFactory.getInstance().getFriendDao().load2(imId);
                    if (groupMember != null) {
                        if (friend != null && !TextUtils.isEmpty(friend.getMemo())) {
                            builder.append(friend.getMemo());
                        } else {
                            builder.append(!TextUtils.isEmpty(groupMember.getMemo()) ? groupMember.getMemo() : groupMember.getNickName());
                        }
                    }

                    // groupId is set again on the row, so a group withdraw also marks rows that
                    // lacked it.
                    dbMessage.setGroupId(sessionId);
                    dbMessage.setContent(builder.append("撤回了一条消息").toString());
                } else {
                    dbMessage.setContent("对方撤回了一条消息");
                }
            }
            DaoFactory.getInstance().getChatMessageDao().update2(dbMessage);
        }
        return dbMessage;
    }


    /**
     * Reports whether the last row returned for the session has type 6. The query has no explicit
     * order, and the list must hold at least one row.
     */
    private boolean hasWithdrawnLast(long sessionId) {
        List<ChatMessage> messages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.SessionId.eq(sessionId)).list();
        // updateSession calls this after handleWithdraw has updated a row with this session id.
        ChatMessage withdrawnBack = messages.get(messages.size() - 1);
        if (withdrawnBack.getMsgType() == 6) {
            return true;
        }
        return false;
    }


    /**
     * Copies a ResponseMsg into a ChatMessage and picks msgType by content type and direction. The
     * caller inserts the result.
     */
    public void fillChatMessage(ChatMessage chatMessage, ResponseMsg responseMsg, long sessionId) {
        if ("notice".equals(responseMsg.getMsg().getType())) {
            //通知消息 已处理
            return;
        }
        // A session id equal to the own id leaves the message unfilled. Such a message has no
        // msgId or type set.
        if (sessionId == UserSession.getImId(BaseApplication.getApplication())) {
            //自己跟自己的对话 暂时先不支持
            return;
        } else {
            // Every filled message starts unread with sendState 1. The content is the raw payload
            // until a type branch replaces it.
            chatMessage.setTime(responseMsg.getMsg_time());
            chatMessage.setMsgId(responseMsg.getMsg_id());
            chatMessage.setQuoteId(responseMsg.getMsg().getQuoteId());
            chatMessage.setIsRead(false);
            // 1 is the send state written here for all incoming and synced messages. The ack
            // handlers later store the caller-supplied status or 2.
            chatMessage.setSendState(1);
            long imId = responseMsg.getSender_id();
            chatMessage.setSessionId(sessionId);
            chatMessage.setImId(imId);
            chatMessage.setContent(responseMsg.getMsg().getContent());

            // Each type maps to a pair of msgType codes, one for messages the user sent and one
            // for received ones. For example, an image from the own id gets 3 and from anyone else
            // 2. For red packets and locations the own code is the lower one: 16 or 14 against 17
            // or 15.
            if (ChatType.TEXT.type.equals(responseMsg.getMsg().getType())) {
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 1 : 0);
            } else if (ChatType.IMAGE.type.equals(responseMsg.getMsg().getType())) {
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 3 : 2);
            } else if (ChatType.AUDIO.type.equals(responseMsg.getMsg().getType())) {
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 5 : 4);
                chatMessage.setVoiceTime(responseMsg.getMsg().getTimeLength());
            } else if (ChatType.VIDEO.type.equals(responseMsg.getMsg().getType())) {
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 10 : 9);
                chatMessage.setVoiceTime(responseMsg.getMsg().getTimeLength());
                chatMessage.setImageUrl(responseMsg.getMsg().getThumbnail());
            } else if (ChatType.FILE.type.equals(responseMsg.getMsg().getType())) {
                // The file URL arrives as the message content. It is rewrapped with name and size
                // into a FileMsg JSON string, and the file name is stored in imageUrl.
                Gson gson = new Gson();
                FileMsg fileMsg = new FileMsg();
                fileMsg.setFileName(responseMsg.getMsg().getFileName());
                fileMsg.setFileSize(responseMsg.getMsg().getFileSize());
                fileMsg.setFileUrl(responseMsg.getMsg().getContent());
                chatMessage.setContent(gson.toJson(fileMsg));
                chatMessage.setImageUrl(responseMsg.getMsg().getFileName());
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 8 : 7);
            } else if (ChatType.RED_PACKET.type.equals(responseMsg.getMsg().getType())) {
                // A type not matched by any branch keeps the default msgType of a new ChatMessage.
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 16 : 17);
            } else if (ChatType.BUSINESS_CARD.type.equals(responseMsg.getMsg().getType())) {
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 12 : 11);
            } else if (ChatType.WITHDRAW.type.equals(responseMsg.getMsg().getType())) {
                //已经处理
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 1 : 0);
            } else if (ChatType.REFERTO.type.equals(responseMsg.getMsg().getType())) {
                // A mention message is stored with text codes 1/0 plus its referTo list, which
                // updateSession reads to add the mention tag.
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 1 : 0);
                chatMessage.setReferTo(responseMsg.getMsg().getReferTo());
            } else if (ChatType.LOCATION.type.equals(responseMsg.getMsg().getType())) {
                chatMessage.setMsgType(responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication()) ? 14 : 15);
            }
        }
    }

    /**
     * Picks which side's Friend row is flagged deleted. markContactDeleted is used when the user
     * removed the contact and markFriendDeleted when the contact removed the user.
     */
    public void handleFriendDeleted(NotifyMsg notify) {
        //im_id 是删除好友的人
        long imId = notify.getNotice().getData().getIm_id();
        //receive_id 是被删除的好友
        long receiveId = notify.getNotice().getData().getReceive_id();
        // The own IM id is compared with im_id, the deleter. If they match, the row for receive_id
        // is flagged, otherwise the row for im_id.
        if (UserSession.getImId(BaseApplication.getApplication()) == imId) {//自己删除了对方
            markContactDeleted(receiveId);
        } else {//对方把自己删除
            markFriendDeleted(imId);
        }
    }

    /**
     * 好友标志为已删除
     *
     * @param im_id
     */
    private void markFriendDeleted(long im_id) {
        // Same effect as markContactDeleted, but the row is fetched by primary key with load2.
        // handleContactNotify also uses this for DeleteContacts notices.
        BaseDao friendDao = DaoFactory.getInstance().getFriendDao();
        final Friend friend = (Friend) friendDao.load2(im_id);
        if (friend != null) {
            friend.setBeDeleted(1);
            friendDao.update2(friend);
            EventBusUtils.postEvent(new Event("EVENT_UPDATE_CONTACT_INFO"));
            WsConnManager.instance.getFriendManager().addFriend(friend);
        }
    }


    /**
     * Builds the session preview from the message, merges it with any stored session row, saves it
     * and raises alerts. It returns early for a broadcast sent by the user that has no session,
     * and for a withdraw that is not the newest stored message. isBlock is passed to notifyUser to
     * silence per-message sound during batches.
     */
    public void updateSession(final ChatSession chatSession, ChatMessage chatMessage, ResponseMsg responseMsg, long sessionId, boolean isCurrent, boolean isBlock) {
        // imId defaults to the other party. For groups it is overwritten with the sender below.
        chatSession.setImId(sessionId);
        chatSession.setSessionId(sessionId);

        StringBuilder builder = new StringBuilder();
        // In groups, a "[有人@我]" tag is prefixed when referTo holds "-1++all" from someone else, or
        // contains the own id as text.
        if ("GROUP".equals(chatSession.getSessionType())) {
            chatSession.setImId(responseMsg.getSender_id());

            if (ChatType.REFERTO.type.equals(responseMsg.getMsg().getType()) && responseMsg.getMsg().getReferTo() != null) {
                if (responseMsg.getMsg().getReferTo().contains("-1++all")
                        && UserSession.getImId(BaseApplication.getApplication()) != responseMsg.getSender_id()) {
                    builder.append("[有人@我]");
                } else if (responseMsg.getMsg().getReferTo().contains(String.valueOf(UserSession.getImId(BaseApplication.getApplication())))) {
                    builder.append("[有人@我]");
                }
            }
        } else {
            // A single session with a deleted friend is flagged temporary. remark1 is 1 when the
            // user sent the message and 0 when the other side did.
            if (FriendHelper.isDeletedFriend(sessionId)) {
                chatSession.setIsTempSession(true);
                if (responseMsg.getSender_id() == UserSession.getImUserId(BaseApplication.getApplication())) {
                    //发送方 显示到临时会话
                    chatSession.setRemark1(1);
                } else {
                    //对方 不显示到临时会话
                    chatSession.setRemark1(0);
                }
            }
        }

        // Media types get a bracketed placeholder and other types use the message text. Any
        // mention tag already in builder stays in front, so an image mentioning the user reads
        // "[有人@我][图片]".
        if (ChatType.IMAGE.type.equals(responseMsg.getMsg().getType())) {
            chatSession.setContent(builder.append("[图片]").toString());
        } else if (ChatType.AUDIO.type.equals(responseMsg.getMsg().getType())) {
            chatSession.setContent(builder.append("[语音]").toString());
        } else if (ChatType.VIDEO.type.equals(responseMsg.getMsg().getType())) {
            chatSession.setContent(builder.append("[视频]").toString());
        } else if (ChatType.FILE.type.equals(responseMsg.getMsg().getType())) {
            chatSession.setContent(builder.append("[文件]").toString());
        } else if (ChatType.BUSINESS_CARD.type.equals(responseMsg.getMsg().getType())) {
            chatSession.setContent(builder.append("[名片]").toString());
        } else if (ChatType.LOCATION.type.equals(responseMsg.getMsg().getType())) {
            chatSession.setContent(builder.append("[位置]").toString());
        } else if (ChatType.RED_PACKET.type.equals(responseMsg.getMsg().getType())) {
            chatSession.setContent(builder.append("[红包]").toString());
        } else {
            chatSession.setContent(builder.append(chatMessage.getContent()).toString());
        }
        // The time and the server msgId of this message become the session's latest message.
        chatSession.setLastMessageTime(responseMsg.getMsg_time());
        chatSession.setMessageId(chatMessage.getMsgId() + "");
        // The stored row is found by session id. For a group it is the group id, so group and
        // single rows are told apart only by their ids.
        ChatSession dbSession = (ChatSession) DaoFactory.getInstance().getChatSessionDao().queryBuilder2().where(ChatSessionDao.Properties.SessionId.eq(sessionId)).unique();
        // A new session starts with unread 1 and alerts the user unless it is the open chat. With
        // isCurrent true, unReadNum is not set here.
        if (dbSession == null) {
            if (!isCurrent) {
                chatSession.setUnReadNum(1);
                notifyUser(chatSession, isBlock);
            }
            // A broadcast sent by the user creates no new session. Returning here also skips the
            // temp-session and system-notification steps.
            if (responseMsg.getMsg().isBroadCast()) {//群发消息 不存在session时 不更新session
                if (responseMsg.getSender_id() == UserSession.getImId(BaseApplication.getApplication())) {
                    return;
                }
            }
            DaoFactory.getInstance().getChatSessionDao().getDao().insertOrReplace(chatSession);
        } else {
            // A template lastMsgId of 0 means "keep the stored one". A non-zero value set by a
            // caller replaces it.
            if (chatSession.getLastMsgId() == 0) {
                chatSession.setLastMsgId(dbSession.getLastMsgId());
            }
            // A deleted friend's single chat is never muted, so its messages still alert. Other
            // sessions keep the stored mute flag.
            if (!"GROUP".equals(chatSession.getSessionType()) && FriendHelper.isDeletedFriend(sessionId)) {
                chatSession.setIsDisturb(false);
            } else {
                chatSession.setIsDisturb(dbSession.getIsDisturb());
            }
            chatSession.setRemark(dbSession.getRemark());
            chatSession.setIsDelete(false);
            // A withdraw only changes the preview when the withdrawn row is the newest message.
            // Otherwise the method returns before saving, so an older withdraw does not replace
            // the current preview. The session time then becomes the original message's time.
            if ("withdraw".equals(responseMsg.getMsg().getType())) {
                if (!hasWithdrawnLast(chatSession.getSessionId())) {
                    return;
                } else {//撤回更新时间
                    chatSession.setLastMessageTime(chatMessage.getTime());
                }
            }
            // Unread goes up only for received non-withdraw messages in a chat that is not open.
            // For example, a stored count of 4 becomes 5 and an alert fires, while own messages
            // and withdraws keep 4.
            if (!isCurrent) {
                if (!"withdraw".equals(responseMsg.getMsg().getType()) && responseMsg.getSender_id() != UserSession.getImId(BaseApplication.getApplication())) {
                    chatSession.setUnReadNum(dbSession.getUnReadNum() + 1);
                    notifyUser(chatSession, isBlock);
                } else {
                    chatSession.setUnReadNum(dbSession.getUnReadNum());
                }
            }
            // An unread mention tag already stored stays at the front of later previews until a
            // withdraw replaces the preview, so "[有人@我]" persists past newer messages.
            if (!TextUtils.isEmpty(dbSession.getContent()) && dbSession.getContent().contains("[有人@我]")) {
                if (!chatSession.getContent().contains("[有人@我]") && !"withdraw".equals(responseMsg.getMsg().getType())) {
                    chatSession.setContent("[有人@我]" + chatSession.getContent());
                }
            }
            // Pin times and the title are user or sync data held only in the stored row, so they
            // are copied over before insertOrReplace2 writes the full template back.
            chatSession.setSetTopTime(dbSession.getSetTopTime());
            chatSession.setSetTempTopTime(dbSession.getSetTempTopTime());
            chatSession.setTitle(dbSession.getTitle());

            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);
        }
        /**
         * 如果是已删除的好友 发送消息直接插入 临时会话
         */
        if (!"GROUP".equals(chatSession.getSessionType()) && FriendHelper.isDeletedFriend(sessionId)) {
            // The shared temp-session row uses the fixed id -2. It is reused if present, and its
            // preview and time are refreshed for every message with a deleted friend.
            ChatSession tempSession = DaoFactory.getInstance().getChatSessionDao().load2((long) -2);
            if (tempSession == null) {
                tempSession = new ChatSession();
            }
            tempSession.setTitle("临时会话");
            tempSession.setContent(chatSession.getContent());
            tempSession.setSessionType("TEMP_SESSION");
            tempSession.setSessionId((long) -2);
            tempSession.setIsDelete(false);
            // The temp session uses the local clock, while other sessions use the message's server
            // time.
            tempSession.setLastMessageTime(System.currentTimeMillis());

            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(tempSession);
        }

        //判断通知应用在后台运行（即是否位于聊天界面）
        if (!BaseApplication.getApplication().isTop && responseMsg.getSender_id() != UserSession.getImId(BaseApplication.getApplication())
                && !"withdraw".equals(responseMsg.getMsg().getType())) {
            d.b("chat Notification");
            // A system notification is shown when the app is not top, the message is from someone
            // else and is not a withdraw. The "switch" setting must be non-zero and the session
            // must not be muted.
            int switchNotify = ConfigStore.getSettingInt(BaseApplication.getApplication(), "switch");
            int detailNotify = ConfigStore.getSettingInt(BaseApplication.getApplication(), "detail");
            if (switchNotify != 0 && !chatSession.getIsDisturb()) {
                String showContent;
                // "detail" 0 hides the text and shows a generic line; any other value shows the
                // session preview including placeholders and mention tags.
                if (detailNotify == 0) {
                    showContent = "你有一条新消息";
                } else {
                    showContent = chatSession.getContent();
                }
                // Group alerts use the stored session title. Single alerts need a stored Friend
                // row for the name and are skipped without one. Other session types get no
                // notification.
                if ("GROUP".equals(chatSession.getSessionType())) {
                    showNotification(BaseApplication.getApplication(), chatSession.getTitle(), chatSession.getSessionId(), showContent, chatSession);
                } else if ("SINGLE".equals(chatSession.getSessionType())) {
                    Friend friend = DaoFactory.getInstance().getFriendDao().load2(sessionId);
                    if (friend != null) {
                        showNotification(BaseApplication.getApplication(), friend.getShowName(), (int) sessionId, friend.getShowName() + ":" + showContent, chatSession);
                    }
                }
            }
        }
    }

    /**
     * Posts a system notification that opens the chat for this session. The notification id and
     * the PendingIntent request code are both the session id cast to int.
     */
    public void showNotification(Context context, String title, long sessionId, String content, final ChatSession chatSession) {

        // The implicit action "com.dim.chat" with the default category is resolved by whichever
        // activity declares it. Extras differ for group and single chats.
        Intent intent = new Intent("com.dim.chat");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The unread total comes from the connection's session manager. It is used both as the
        // notification number and as the launcher badge count.
        final int unread = WsConnManager.instance.getSessionManager().getUnreadCount();
        if ("GROUP".equals(chatSession.getSessionType())) {
            // A group notification needs the stored group, because the title shows its member
            // count, such as "Team(12)". Without the group, nothing is posted and the badge is not
            // updated.
            MyGroup g = DaoFactory.getInstance().getMyGroupDao().load2(sessionId);
            if (g == null) {
                return;
            }
            intent.putExtra("sessionType", "GROUP");
            intent.putExtra("groupId", sessionId);
            intent.putExtra("title", String.format("%s(%d)", chatSession.getTitle(), g.getAmount()));
        } else {
            d.b("imId"+chatSession.getImId()+"-"+chatSession.getSessionId());
            // Single chats pass imId, session id, and a title and avatar from the session's
            // Friend. Without a Friend, the title and avatar extras are empty strings.
            intent.putExtra("imId", chatSession.getImId());
            intent.putExtra("id", chatSession.getSessionId());
            intent.putExtra("title", chatSession.getFriend()==null?"":(!TextUtils.isEmpty(chatSession.getFriend().getMemo()) ? chatSession.getFriend().getMemo() : chatSession.getFriend().getNickname()));
            intent.putExtra("head", chatSession.getFriend()==null?"":chatSession.getFriend().getAvatar());
        }
        // NEW_TASK lets the notification start an activity from a non-activity context. CLEAR_TOP
        // brings an existing chat screen to the front instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The session id is the request code, so each session has its own PendingIntent and
        // FLAG_UPDATE_CURRENT refreshes only that session's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) sessionId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The user's message sound and vibration settings (1 = on) decide how the notification
        // alerts; from Android 8 on the channel decides, so each combination has its own channel.
        int voice = ConfigStore.getSettingInt(context, "NOTIFY_VOICE");
        int shake = ConfigStore.getSettingInt(context, "NOTIFY_SHAKE");
        // DEFAULT_LIGHTS is always set, and sound and vibration are added according to the
        // settings. For example, voice 1 and shake 0 give lights plus sound.
        int defaults = Notification.DEFAULT_LIGHTS | (voice == 1 ? Notification.DEFAULT_SOUND : 0)
                | (shake == 1 ? Notification.DEFAULT_VIBRATE : 0);
        // The channel id encodes both settings. Voice 1 and shake 0 give "1_10", so changing a
        // setting uses a different channel instead of an existing one whose sound and vibration
        // are fixed.
        String channelId = "1_" + voice + shake;
        // Below API 26, alert behaviour comes from setDefaults; from 26 on, the channel's sound
        // and vibration settings apply.
        if (Build.VERSION.SDK_INT < 26) {
            Notification.Builder notification = new Notification.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)  // 设置状态栏里面的图标（小图标） 一般这个图标系统旁边也有显示
                    .setContentTitle(title)  // 设置下拉列表里的标题
                    .setContentText(content)  // 设置上下文内容
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)) // 下拉下拉列表里面的图标（大图标）
                    .setSmallIcon(R.mipmap.ic_launcher)  // 设置状态栏里面的图标（小图标） 一般这个图标系统旁边也有显示
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setNumber(unread)
                    .setPriority(Notification.PRIORITY_HIGH) //设置该通知优先级
                    .setVisibility(Notification.VISIBILITY_PUBLIC) //锁屏时显示完整内容
                    .setDefaults(defaults) // requires VIBRATE permission
                    .setContentIntent(pendingIntent);
            // Using the session id as the notification id makes a newer message from the same
            // session replace its earlier notification.
            manager.notify((int) sessionId, notification.build());
        } else {
            Notification.Builder notification = new Notification.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)  // 设置状态栏里面的图标（小图标） 一般这个图标系统旁边也有显示
                    .setContentTitle(title)  // 设置下拉列表里的标题
                    .setContentText(content)  // 设置上下文内容
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)) // 下拉下拉列表里面的图标（大图标）
                    .setSmallIcon(R.mipmap.ic_launcher)  // 设置状态栏里面的图标（小图标） 一般这个图标系统旁边也有显示
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setNumber(unread)
                    .setPriority(Notification.PRIORITY_HIGH) //设置该通知优先级
                    .setVisibility(Notification.VISIBILITY_PUBLIC) //锁屏时显示完整内容
                    .setDefaults(defaults) // requires VIBRATE permission
                    .setContentIntent(pendingIntent);
            //新版本的需要加上渠道才能正常通知
            NotificationChannel channel = new NotificationChannel(channelId, "洽洽", NotificationManager.IMPORTANCE_HIGH);
            // A channel gets a sound by default, so the sound is removed explicitly when voice is
            // off.
            if (voice != 1) {
                channel.setSound(null, null);
            }
            channel.enableVibration(shake == 1);
            channel.enableLights(true); //开启指示灯
            channel.setShowBadge(true); //是否在桌面图标上显示角标
            // VISIBILITY_SECRET on the channel hides these notifications on the lock screen, even
            // though the builder requests public visibility.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            notification.setChannelId(channelId);
            manager.notify((int) sessionId, notification.build());
        }
        // The badge is set for both API paths after the notification is posted.
        BadgeUtils.setBadgeCount(BaseApplication.getApplication(), unread);
    }


    //根据用户选择情况，通知用户。可能是声音 或震动。
    public void notifyUser(ChatSession chatSession, boolean isGrouping) {
        // Plays the in-app alert for a new message. Muted sessions get nothing, and batches
        // (isGrouping true) are silent.
        if (chatSession.getIsDisturb()) {//当前用户免打扰不处理消息
            return;
        }
        // Sound and vibration each require both the user's setting equal to 1 and the app being
        // top. While in the background, alerting is left to the system notification.
        if (!isGrouping) {
            int voiceTip = ConfigStore.getSettingInt(BaseApplication.getApplication(), "NOTIFY_VOICE");
            int isVibrate = ConfigStore.getSettingInt(BaseApplication.getApplication(), "NOTIFY_SHAKE");
            // The default notification ringtone is played once. The RingtoneManager instance
            // created here is not used further.
            if (voiceTip == 1 && BaseApplication.getApplication().isTop) {
                RingtoneManager nRm = new RingtoneManager(BaseApplication.getApplication());
                //直接获取用户默认的notify uri
                Uri URI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone rt = RingtoneManager.getRingtone(BaseApplication.getApplication(), URI);
                rt.play();
            }
            // Vibration is a single 300 ms pulse.
            if (isVibrate == 1 && BaseApplication.getApplication().isTop) {
                ((Vibrator) BaseApplication.getApplication().
                        getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
        }
    }


    /**
     * Serialises an outgoing single-chat message with action "msg_p2p". The caller's seq is later
     * echoed as the ack value that handleP2pAck matches against ChatMessage.time.
     */
    public String buildP2pRequest(String type, float timeLength, long seq, String content, long sessionId, long fileSize, String fileName, long quotaId) {
        Gson gson = new Gson();
        RequestMsg p2pMsg = new RequestMsg();
        p2pMsg.setSeq(seq);
        p2pMsg.setAction("msg_p2p");

        RequestMsg.DataBean dataBean = new RequestMsg.DataBean();
        RequestMsg.DataBean.MessageBean messageBean = new RequestMsg.DataBean.MessageBean();
        messageBean.setContent(content);

        // A quote id of 0 means no quote, and the field is then left unset.
        if (quotaId != 0L)
            messageBean.setQuoteId(quotaId);

        messageBean.setFileSize(fileSize);
        messageBean.setFileName(fileName);
        messageBean.setTimeLength(timeLength);
        messageBean.setType(type);
        dataBean.setMsg(messageBean);
        dataBean.setReceiver_id(sessionId);
        p2pMsg.setData(dataBean);

        return gson.toJson(p2pMsg);
    }

    /**
     * A broadcast also uses action "msg_p2p", but sets broadCast true, send_way 1 and a list of
     * receiver ids. The server answers with one msg id per receiver, which handleBroadcastAck
     * expands into rows.
     */
    public String buildBroadcastRequest(String type, long seq, String content, List<Long> idArray) {
        Gson gson = new Gson();
        RequestBroadCastMsg p2pMsg = new RequestBroadCastMsg();
        p2pMsg.setSeq(seq);
        // Same action string as a single message; only the data shape differs.
        p2pMsg.setAction("msg_p2p");

        RequestBroadCastMsg.DataBean dataBean = new RequestBroadCastMsg.DataBean();
        RequestBroadCastMsg.DataBean.MsgBean msgBean = new RequestBroadCastMsg.DataBean.MsgBean();
        msgBean.setContent(content);
        msgBean.setBroadCast(true);
        msgBean.setType(type);
        dataBean.setMsg(msgBean);
        // send_way 1 is sent with every broadcast built here.
        dataBean.setSend_way(1);
        dataBean.setReceiver_ids(idArray);
        p2pMsg.setData(dataBean);

        return gson.toJson(p2pMsg);
    }

    /**
     * Serialises a group message with action "msg_group". Unlike the single-chat request, it
     * carries the own id as sender_id and the referTo mention list.
     */
    public String buildGroupRequest(String type, float timeLength, long seq, String content, long sessionId, long fileSize, String fileName, String referTo, long quotaId) {
        Gson gson = new Gson();
        RequestGroupMsg groupMsg = new RequestGroupMsg();
        groupMsg.setSeq(seq);
        groupMsg.setAction("msg_group");

        RequestGroupMsg.DataBean dataBean = new RequestGroupMsg.DataBean();
        RequestGroupMsg.DataBean.MessageBean messageBean = new RequestGroupMsg.DataBean.MessageBean();
        messageBean.setContent(content);

        if (quotaId != 0L)
            messageBean.setQuoteId(quotaId);

        messageBean.setFileSize(fileSize);
        messageBean.setFileName(fileName);
        messageBean.setTimeLength(timeLength);
        messageBean.setReferTo(referTo);
        messageBean.setType(type);

        dataBean.setMsg(messageBean);
        // The sender id is read from the session at build time.
        dataBean.setSender_id(UserSession.getImId(BaseApplication.getApplication()));
        dataBean.setGroup_id(sessionId);
        groupMsg.setData(dataBean);

        return gson.toJson(groupMsg);
    }

    /**
     * 处理好友请求消息列表
     *
     * @param reportNotifies
     */
    public void handleFriendRequestList(final List<NotifyMsg> reportNotifies) {
        // Applies each contact notice with isBatch true, then saves the notice_id of the last
        // entry as contact progress. The list must be non-empty.
        Log.d("HandleMessageManager", "handleFriendReqList-------------------" + reportNotifies.size());
        for (NotifyMsg msg : reportNotifies) {
            handleContactNotify(msg, true);
        }
        NotifyUtils.saveNotifyId(BaseApplication.getApplication(), reportNotifies.get(reportNotifies.size() - 1).getNotice_id());
    }

    /**
     * Applies mute and pin settings from the server. A missing session is created marked as
     * deleted, so it keeps the settings without showing in the list. It holds the lock the message
     * handlers hold, so a live message's session update is not written over with the row read here.
     */
    public synchronized void applyChatSettings(ChatSetting chatSetting) {
        // A null setting or settings list is ignored, and no refresh event is posted.
        if (chatSetting == null || chatSetting.getSettings() == null)
            return;
        for (ChatSetting.SettingsBean bean : chatSetting.getSettings()) {
            ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().load2(bean.getObject_id());
            if (chatSession == null) {
                chatSession = new ChatSession();
                chatSession.setLastMessageTime(System.currentTimeMillis());
                // chat_type 2 creates a GROUP session; every other type gets an empty session type
                // until messages fill it in.
                chatSession.setSessionType(bean.getChat_type() == 2 ? "GROUP" : "");
                chatSession.setSessionId(bean.getObject_id());
                chatSession.setIsDelete(true);
            }
            // chat_type 3 also sets the temp-session pin. Each pin stores the time it was applied,
            // or null when unpinned.
            if (bean.getChat_type() == 3) {//临时会话类型
                chatSession.setIsTempSession(true);
                chatSession.setSetTempTopTime(bean.getTop() == 1 ? Long.valueOf(System.currentTimeMillis()) : null);
            }
            chatSession.setIsDisturb(bean.getMute() == 1);
            // Mute and pin replace the stored values for every bean, so the server's state takes
            // precedence over local changes.
            chatSession.setSetTopTime(bean.getTop() == 1 ? Long.valueOf(System.currentTimeMillis()) : null);
            DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(chatSession);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    }

    /**
     * Copies each server key/value into ConfigStore. Keys such as "switch", "detail",
     * "NOTIFY_VOICE" and "NOTIFY_SHAKE" are read from that store by the notification code.
     */
    public void applyUserSettings(UserSetting userSetting) {
        for (UserSetting.Settings settings : userSetting.getSettings()) {
            // Later entries with the same key overwrite earlier ones.
            ConfigStore.putSettingInt(BaseApplication.getApplication(), settings.getKey(), settings.getValue());
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_USER_SETTING"));
        // Progress is stored from userSetting.getLast after the settings are applied.
        NotifyUtils.saveUserSettingId(BaseApplication.getApplication(), userSetting.getLast());
    }

    /**
     * Handles contact notices by type: AddContact, AgreeContact, DeleteContacts, add_blacklist and
     * rm_blacklist. Other types are ignored. isBatch is not read.
     */
    private void handleContactNotify(NotifyMsg notifyMsg, boolean isBatch) {
        String noticeType = notifyMsg.getNotice().getNotify_type();
        if ("AddContact".equals(noticeType)) {//添加好友
            long sendId = notifyMsg.getNotice().getData().getSend_id();
            long im_id = notifyMsg.getNotice().getData().getIm_id();
            // If the other side is already an active friend, only the user's sent request is
            // marked "pass". No new request row is written.
            if (FriendHelper.isActiveFriend(im_id)) {//发送方已是好友关系 则直接更新好友请求的状态
                FriendReq req = FriendHelper.getSentRequest(sendId);
                if (req != null) {
                    req.setStatus("pass");
                    DaoFactory.getInstance().getFriendReqDao().update2(req);
                    EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));
                }
            } else {//否则插入请求记录
                // A request the user sent, possibly from another device, is stored keyed by
                // receive_id with status "request", and a user-info sync fills in the profile.
                if (sendId == UserSession.getImUserId(BaseApplication.getApplication())) {//自己发出的申请
                    long receiveId = notifyMsg.getNotice().getData().getReceive_id();
                    long receiveImId = notifyMsg.getNotice().getData().getReceive_imid();
                    // load2 reuses the row for the same receiver, so sending again overwrites the
                    // previous request instead of adding one.
                    FriendReq friendReq = DaoFactory.getInstance().getFriendReqDao().load2(receiveId);
                    if (friendReq == null) {
                        friendReq = new FriendReq();
                    }
                    friendReq.setStatus("request");
                    friendReq.setReqId(notifyMsg.getNotice().getData().getReq_id());
                    friendReq.setImId(receiveImId);
                    friendReq.setMessage(notifyMsg.getNotice().getData().getMessage());
                    friendReq.setRequestAt(notifyMsg.getNotice().getData().getTimestamp());
                    DaoFactory.getInstance().getFriendReqDao().insertOrReplace2(friendReq);
                    EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));
                    NotifyUtils.startUserInfoSync(BaseApplication.getApplication(), receiveId, "AddContactPC");
                } else {//他人请求
                    // Incoming requests are keyed by the sender id, so each sender has at most one
                    // stored request.
                    FriendReq friendReq = DaoFactory.getInstance().getFriendReqDao().load2(sendId);
                    if (friendReq == null) {
                        friendReq = new FriendReq();
                        NotifyUtils.incrementContactCount(BaseApplication.getApplication());
                    } else {
                        // The same request timestamp means this notice was already applied;
                        // returning here avoids incrementing the contact count twice.
                        if (friendReq.getRequestAt().longValue() == notifyMsg.getNotice().getData().getTimestamp()) {
                            return;
                        }
                        // The contact counter goes up for a brand-new request or for a repeat of
                        // one already read. A still-unread repeat adds nothing, because it is
                        // already counted.
                        if (friendReq.getIsRead() == 1) {
                            NotifyUtils.incrementContactCount(BaseApplication.getApplication());
                        }
                    }
                    friendReq.setReqId(notifyMsg.getNotice().getData().getReq_id());
                    friendReq.setImId(im_id);
                    friendReq.setMessage(notifyMsg.getNotice().getData().getMessage());
                    friendReq.setRequestAt(notifyMsg.getNotice().getData().getTimestamp());
                    friendReq.setStatus("receive");
                    DaoFactory.getInstance().getFriendReqDao().insertOrReplace2(friendReq);

                    NotifyUtils.startUserInfoSync(BaseApplication.getApplication(), sendId, "AddContact");
                }
            }
        } else if ("AgreeContact".equals(noticeType)) {
            //同意添加好友
            long sendId = notifyMsg.getNotice().getData().getSend_id();
            long agreeId = notifyMsg.getNotice().getData().getAgree_by();
            long im_id = notifyMsg.getNotice().getData().getIm_id();
            long selfImUserId = UserSession.getImUserId(BaseApplication.getApplication());
            boolean isFriend = FriendHelper.isActiveFriend(im_id);
            BaseDao friendReqDao = DaoFactory.getInstance().getFriendReqDao();
            long receiveId = notifyMsg.getNotice().getData().getReceive_id();
            FriendReq friendReq;
            // When no_verify is 1 the method returns without changing any request or friend row.
            if (notifyMsg.getNotice().getData().getNo_verify() == 1) {
                //免密交友
                return;
            }
            // The agreeing side decides which request closes. When the user agreed, the received
            // request keyed by receive_id closes; otherwise the user's sent request keyed by
            // send_id closes.
            if (selfImUserId == agreeId) {//自己真正同意 则receiveId为申请方
                friendReq = FriendHelper.getReceivedRequest(receiveId);
            } else {//应自己申请添加好友同意
                friendReq = FriendHelper.getSentRequest(sendId);
            }
            if (friendReq != null) {
                friendReq.setStatus("pass");
                friendReqDao.update2(friendReq);
                EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));

                // A Friend row is created from the request's id, nickname and avatar only when the
                // contact was not already active, so existing friend data is not overwritten.
                if (!isFriend) {
                    Friend friend = new Friend();
                    friend.setId(friendReq.getImId());
                    friend.setNickname(friendReq.getNickname());
                    friend.setAvatar(friendReq.getAvatarUrl());
                    friend.setBeDeleted(0);
                    DaoFactory.getInstance().getFriendDao().insertOrReplace2(friend);
                }
                // The request is removed from the friend manager's list, and a local system
                // message opens the single chat with wording that depends on who agreed.
                WsConnManager.instance.getFriendManager().removeFriendReq(friendReq);
                ChatHelper.addSingleMsg(selfImUserId == agreeId ? "你已经通过对方的好友申请，现在可以开始聊天了。" : "对方已经通过了你的好友请求，现在可以开始聊天了。", TimeUtils.currentTimeMillis(), friendReq.getImId().longValue());
            }
        } else if ("DeleteContacts".equals(noticeType)) {//好友删除通知
            // Deletion by the other side flags the deleter's row, using the same path as the
            // handleFriendDeleted case where the contact removed the user.
            markFriendDeleted(notifyMsg.getNotice().getData().getIm_id());
        } else if ("add_blacklist".equals(noticeType)) {//添加黑名单
            d.b("add_blacklist", notifyMsg.getNotice().getData().getIm_id());
            getInstance().handleBlacklistAdded(notifyMsg);
        } else if ("rm_blacklist".equals(noticeType)) {//移除黑名单
            d.b("rm_blacklist", notifyMsg.getNotice().getData().getIm_id());
            getInstance().handleBlacklistRemoved(notifyMsg);
        }
    }


    /**
     * 处理单个消息的应答
     *
     * @param responseMsg
     */
    public void handleP2pAck(final P2pAckMsg responseMsg, int status, boolean isGroup) {
        // An ack equal to the stored "ignore_ack" value is dropped before any state changes.
        if (responseMsg.getAck() == SysConfigStore.getSysPrefs(BaseApplication.getApplication()).getLong("ignore_ack")) {
            //需忽略的应答
            Log.d("HandleMessageManager", "忽略的应答-----------------" + responseMsg.getAck());
            return;
        }
        //服务器收到消息  本地移除健检表
        NoticeSendHelper.getInstance().removeNotice(responseMsg.getAck());
        // The ack value matches ChatMessage.time of the pending outgoing row, because the local
        // send time served as seq. The first match gets the server msg id and the given status.
        List<ChatMessage> dbMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.Time.eq(responseMsg.getAck())).list();
        // The ack is recorded in ChatAckPrefs whether or not a matching row exists, and events
        // fire only when one was updated.
        if (dbMessages.isEmpty()) {
            ChatAckPrefs.markChatAck(BaseApplication.getApplication(), responseMsg.getAck());
        } else {
            dbMessages.get(0).setMsgId(responseMsg.getData().getMsg_id());
            dbMessages.get(0).setSendState(status);
            DaoFactory.getInstance().getChatMessageDao().updateArray(new ChatMessage[]{dbMessages.get(0)});
            Log.d("ackDebug", "onHandleWork1: " + responseMsg.getAck());
            ChatAckPrefs.markChatAck(BaseApplication.getApplication(), responseMsg.getAck());
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", dbMessages.get(0)));
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }

        // The server msg id also advances sync progress, group or single as isGroup says. It is
        // held back in NoticeSendHelper while the matching offline pull is unfinished, as in the
        // receive handlers.
        if (isGroup) {
            if (OfflinePullState.getInstance().isFlag3Set()) {
                NotifyUtils.saveGroupMsgId(BaseApplication.getApplication(), responseMsg.getData().getMsg_id());
            } else {
                Log.d("testMsg", "群聊消息离线没有拉取完，收到在线消息");
                NoticeSendHelper.getInstance().setDeleteId(responseMsg.getData().getMsg_id());
            }
        } else {
            if (OfflinePullState.getInstance().isFlag2Set()) {
                NotifyUtils.saveMsgId(BaseApplication.getApplication(), responseMsg.getData().getMsg_id());
            } else {
                Log.d("testMsg", "单聊消息离线没有拉取完，收到在线消息");
                NoticeSendHelper.getInstance().setLatestId(responseMsg.getData().getMsg_id());
            }
        }
    }


    /**
     * Completes a broadcast. The original row, found by its send time, gets the status. Each
     * receiver gets its own copy of the message, and only receivers that already have a session
     * get their preview updated.
     */
    public void handleBroadcastAck(BroadCastAckMsg broadCastAckMsg, long startTime, int status) {
        // With no matching row the ack is only recorded, and no receiver rows are written.
        List<ChatMessage> dbMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.Time.eq(startTime)).list();
        if (dbMessages.isEmpty()) {
            ChatAckPrefs.markChatAck(BaseApplication.getApplication(), startTime);
        } else {
            dbMessages.get(0).setSendState(status);
            DaoFactory.getInstance().getChatMessageDao().updateArray(new ChatMessage[]{dbMessages.get(0)});
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", dbMessages.get(0)));
            ChatAckPrefs.markChatAck(BaseApplication.getApplication(), startTime);
            long lastMsgId = 0;
            List<ChatSession> chatSessions = new ArrayList<>();
            List<BroadCastAckMsg.ReceiverMsgIdsBean> receiverMsgIdsBeans = broadCastAckMsg.getReceiver_msg_ids();
            // Single-chat progress is saved from the last receiver's msg id, and the receiver list
            // must be non-empty.
            NotifyUtils.saveMsgId(BaseApplication.getApplication(), receiverMsgIdsBeans.get(receiverMsgIdsBeans.size() - 1).getMsg_id());
            for (BroadCastAckMsg.ReceiverMsgIdsBean bean : receiverMsgIdsBeans) {
                if (bean.getMsg_id() > lastMsgId) {
                    lastMsgId = bean.getMsg_id();
                }
                // Each receiver's copy has the original type and content, the receiver's msg id
                // and time, the own id as sender and sendState 1.
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setSendState(1);
                chatMessage.setMsgType(dbMessages.get(0).getMsgType());
                chatMessage.setMsgId(bean.getMsg_id());
                chatMessage.setContent(dbMessages.get(0).getContent());
                chatMessage.setTime(bean.getMsg_time());
                chatMessage.setImId(UserSession.getImId(BaseApplication.getApplication()));
                chatMessage.setSessionId(bean.getReceiver_id());
                DaoFactory.getInstance().getChatMessageDao().insert2(chatMessage);
                ChatSession chatSession = new ChatSession();
                chatSession.setSessionId(bean.getReceiver_id());
                chatSession.setContent(dbMessages.get(0).getContent());
                chatSession.setImId(bean.getReceiver_id());
                chatSession.setLastMessageTime(bean.getMsg_time());
                chatSession.setSessionType("SINGLE");
                chatSession.setRemark1(1);
                chatSession.setMsgId(chatMessage.getId());
                chatSession.setMessageId(bean.getMsg_id() + "");
                // Receivers without a stored session are skipped, consistent with updateSession
                // refusing to create sessions for a user's broadcast. Existing ones keep their
                // title, mute, pins, unread, remark, lastMsgId and temp flag.
                ChatSession dbSession = (ChatSession) DaoFactory.getInstance().getChatSessionDao().queryBuilder2().where(ChatSessionDao.Properties.SessionId.eq(bean.getReceiver_id())).unique();
                if (dbSession == null) {
                    continue;
                } else {
                    chatSession.setTitle(dbSession.getTitle());
                    chatSession.setIsDisturb(dbSession.getIsDisturb());
                    chatSession.setSetTopTime(dbSession.getSetTopTime());
                    chatSession.setSetTempTopTime(dbSession.getSetTempTopTime());
                    chatSession.setUnReadNum(dbSession.getUnReadNum());
                    chatSession.setRemark(dbSession.getRemark());
                    chatSession.setLastMsgId(dbSession.getLastMsgId());
                    chatSession.setIsTempSession(dbSession.getIsTempSession());
                }
                chatSessions.add(chatSession);
            }
            //更新已有会话
            DaoFactory.getInstance().getChatSessionDao().insertOrReplaceAll(chatSessions);
            // All updated sessions are written in one insertOrReplaceAll call before the reload
            // event.
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
    }


    /**
     * 处理单个消息的应答失败
     *
     * @param responseMsg
     */
    public void handleP2pAckFailed(final P2pAckMsg responseMsg) {
        // Finds the outgoing row by its send time, as the success path does. An unmatched ack is
        // ignored and is not recorded in ChatAckPrefs.
        ChatMessage dbMessage = (ChatMessage) DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.Time.eq(responseMsg.getAck())).unique();
        if (dbMessage == null) {
            return;
        }
        // State 2 is written for a failed send, and the change event lets an open chat redraw that
        // message.
        dbMessage.setSendState(2);
        DaoFactory.getInstance().getChatMessageDao().update2(dbMessage);
        EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", dbMessage));
    }

    public void handleNotify(NotifyMsg notifyMsg) {
        // Applies the join-approved notice, then saves its id as group-notice progress;
        // handleGroupJoinAgreed saves no progress.
        handleGroupJoinAgreed(notifyMsg);
        NotifyUtils.saveGroupNotifyId(BaseApplication.getApplication(), notifyMsg.getNotice_id());
    }
}
