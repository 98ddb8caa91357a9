/*
 * Runs offline and background sync for the messaging client as a JobIntentService that also
 * receives the results of its own loader. onHandleWork reads a "taskName" extra and starts one
 * OfflineMessageLoader request. The loader is built with this service as its OfflineDataCallback,
 * and each result arrives in one of the on...Loaded or on...Appended methods, which write the
 * local DAOs and post EventBus events. Several fields carry context from a work intent to the
 * callback that reads it, so they must be set before the loader call. Some callbacks start further
 * syncs through NotifyUtils or the loader, so one work item can fan out into more.
 */
package com.zalrolio.common.service;

import app.data.DaoFactory;
import app.data.dao.BaseDao;
import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.NotifyUtils;
import app.util.StringUtils;
import app.util.SyncVersionStore;
import app.util.TaskExecutor;
import app.util.TimeUtils;
import app.util.UserSession;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.ChatSetting;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.GroupEventData;
import com.zalrolio.common.bean.GroupMemberBean;
import com.zalrolio.common.bean.GroupUserTemp;
import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.bean.NotifyReqTag;
import com.zalrolio.common.bean.ResResponse;
import com.zalrolio.common.bean.RespGroup;
import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.bean.RespGroupMember;
import com.zalrolio.common.bean.RespGroupMembers;
import com.zalrolio.common.bean.RespGroupRole;
import com.zalrolio.common.bean.RespGroupSetting;
import com.zalrolio.common.bean.RespMemberSet;
import com.zalrolio.common.bean.RespReqGroupInfo;
import com.zalrolio.common.bean.RespSessionMsg;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.common.bean.RespUserDetail;
import com.zalrolio.common.bean.RespUserSearch;
import com.zalrolio.common.bean.ResponseMsg;
import com.zalrolio.common.bean.UserSetting;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendDao;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.dao.bean.FriendReqDao;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.imsdk.HandleMessageManager;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.service.offline.OfflineMessageLoader;
import com.zalrolio.common.service.offline.api.OfflineDataCallback;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.utils.helper.LoadingDialogManager;
import com.zalrolio.common.utils.helper.OfflinePullState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service and loader callback in one object, so every handler below shares the instance fields and
 * the loader created in onCreate.
 */
public class NotifyService extends JobIntentService implements OfflineDataCallback {
    /**
     * Member ids, as strings, named by a groupInfo work intent; onGroupMembersLoaded lists the
     * matching members' names in the join message.
     */
    ArrayList<String> receiverIds;
    /**
     * Id of the user who acted in a groupInfo work item. It is read by onGroupMembersLoaded, where
     * 0 means no join message is written. It keeps its value until the next groupInfo item
     * replaces it.
     */
    long senderId = 0;
    /**
     * Receiver id from a contacts work item; onUserSearchLoaded uses it as the new friend when
     * sendId is the logged-in user, and to pick which "request passed" text to store.
     */
    private long receiveId;
    /**
     * Status string ("agree", "reject" or other) from a groupReqInfo work item, mapped to a stored
     * request status in onReqGroupInfoLoaded.
     */
    String reqStatus;
    /**
     * Optional request text from a contacts work item, copied onto a new friend request only when
     * non-empty.
     */
    private String message;
    /**
     * Time from a contacts work item, stored as the request time and as the time of the system
     * chat message in onUserSearchLoaded.
     */
    private long requestTime;

    /**
     * Group from the latest onGroupLoaded call; syncGroupState and onGroupMembersLoaded read its
     * id and name, and it stays null until a group has loaded.
     */
    RespGroup currentGroup;
    /**
     * Join kind from a groupInfo work item; onGroupMembersLoaded picks the join message text by
     * comparing it with 0, -1, -2, -3 and -4.
     */
    int joinGroupType;
    /**
     * Sender id from a contacts work item; if it equals the logged-in user, the receiver is
     * treated as the new friend instead.
     */
    private long sendId;
    /**
     * Created in onCreate with this service as callback target, so it exists before any
     * onHandleWork call.
     */
    OfflineMessageLoader chatSyncManager;
    /**
     * Parcelable from a userInfo work item; the "addGroup" branch of onUserDetailLoaded reads its
     * group id and time, and skips the branch when it is null.
     */
    GroupUserTemp groupUserTemp;
    /**
     * Raw message payload from a userInfo work item, passed to handleP2pMessage after a
     * "StrangerChat" user has been stored as a friend.
     */
    String msgData;
    int loadType = 0;

    /**
     * Queues work for this service. JobIntentService requires one job id per service class, so
     * every caller goes through this fixed id.
     */
    public static void enqueue(Context context, Intent work) {
        enqueueWork(context, NotifyService.class, 1000, work);
    }

    /**
     * Moves a batch of loaded history messages onto TaskExecutor, so the group sync task runs
     * apart from this callback's thread.
     */
    @Override
    public void onHistoryLoaded(List<ResponseMsg> messages) {
        Log.d("NotifyService", "getChatGroupMsg------------------");
        TaskExecutor.execute(new OfflineGroupSyncTask(this, messages));
    }

    /**
     * Pages through group notices. A non-empty batch is handled and another "groupNotice" sync is
     * started. An empty batch ends the loop by setting pull-state flag 1.
     */
    @Override
    public void onNotifyMsgsAppended(List<NotifyMsg> notifyMsgs) {
        if (notifyMsgs.size() > 0) {
            HandleMessageManager.getInstance().handleGroupNotifyList(notifyMsgs);
            NotifyUtils.startInitSync("groupNotice", BaseApplication.getApplication());
            return;
        }
        // Reached only for an empty batch, which is how the repeated "groupNotice" syncs come to
        // an end.
        OfflinePullState.getInstance().markFlag(1);
    }

    /**
     * Hands appended chat messages to an OfflineChatSyncTask on TaskExecutor, so the storing
     * happens off this callback's thread.
     */
    @Override
    public void onMessagesAppended(List<ResponseMsg> messages) {
        Log.d("NotifyService", "getChatMsgSuc--------------");
        TaskExecutor.execute(new OfflineChatSyncTask(this, messages));
        Log.d("NotifyService", "getChatMsgSuc--------------end");
    }

    /**
     * On a business error, drops the stored sync version for that code so it is not kept for the
     * failed section.
     */
    @Override
    public void onBusError(int code, String message) {
        SyncVersionStore.clearSyncVersion(code);
    }

    /**
     * Guards onResponseLoaded so it acts once per service instance; onCreate resets it.
     */
    boolean resourceSynced;

    /**
     * Resets the one-shot resource guard and builds the loader before any work is handled.
     */
    @Override
    public void onCreate() {
        Log.d("NotifyService", "onCreate--------------");
        resourceSynced = false;
        super.onCreate();
        chatSyncManager = new OfflineMessageLoader(this);
    }

    /**
     * Closes the loading dialog that onResponseLoaded may have opened for a contacts sync, so it
     * does not outlive the service.
     */
    @Override
    public void onDestroy() {
        Log.d("NotifyService", "onDestroy--------------");
        LoadingDialogManager.getInstance().dismissDialog();
        super.onDestroy();
    }

    /**
     * Dispatcher for queued work, run on JobIntentService's background thread one intent at a
     * time. Each case reads its own extras and then calls one loader method. Absent long or int
     * extras become 0 and absent booleans become false. An intent without extras, or with an
     * unknown or missing taskName, does nothing.
     */
    @Override
    protected void onHandleWork(Intent workIntent) {
        // Guards the getExtras() calls below; a bare intent carries no task name to dispatch on.
        if (workIntent.getExtras() == null) return;
        String taskName = workIntent.getExtras().getString("taskName", "");
        switch (taskName) {
            case "getRes":
                Log.i("NotifyService", "do resource");
                // Starts the resource version check whose result comes back through
                // onResponseLoaded.
                chatSyncManager.loadAll();
                break;

            case "contacts":
                Log.i("NotifyService", "do contacts");
                // The request context is stored in fields before the loader starts, because
                // onUserSearchLoaded reads sendId, receiveId, requestTime and message rather than
                // receiving them as arguments.
                sendId = workIntent.getLongExtra("send_id", 0);
                receiveId = workIntent.getLongExtra("receive_id", 0);
                requestTime = workIntent.getLongExtra("time", 0);
                message = workIntent.getStringExtra("msg");
                // The "notify", "groupList", "groupNotice", "chat" and "groupMsg" cases also pass
                // isInit to the loader, while their ids come from NotifyUtils instead of the
                // intent.
                chatSyncManager.loadAllSessions(workIntent.getBooleanExtra("isInit", false));
                break;

            case "notify":
                Log.i("NotifyService", "do notify");
                // The starting id is read from NotifyUtils storage rather than the intent, so the
                // notify paging in onNotifyMsgsLoaded can go on from it.
                long fromId = NotifyUtils.getNotifyId(this);
                chatSyncManager.loadSingleUnread(fromId, workIntent.getBooleanExtra("isInit", false));
                break;

            case "groupList":
                Log.i("NotifyService", "do group list");
                chatSyncManager.loadContacts(workIntent.getBooleanExtra("isInit", false));
                break;

            case "groupNotice":
                Log.i("NotifyService", "do group notice");
                long groupId = NotifyUtils.getGroupNotifyId(this);
                chatSyncManager.loadSingleHistory(groupId, workIntent.getBooleanExtra("isInit", false));
                break;

            case "chat":
                Log.i("NotifyService", "do chat");
                long imId = NotifyUtils.getMsgId(this);
                chatSyncManager.loadSingleMessages(imId, workIntent.getBooleanExtra("isInit", false));
                break;

            case "groupMsg":
                Log.i("NotifyService", "do group msg");
                long msgId = NotifyUtils.getGroupMsgId(this);
                chatSyncManager.loadGroupMessages(msgId, workIntent.getBooleanExtra("isInit", false));
                break;

            case "userInfo":
                Log.i("NotifyService", "do userInfo");
                long userId = workIntent.getLongExtra("userId", 0);
                String notifyType = workIntent.getStringExtra("notifyType");
                // groupUserTemp and msgData are kept for onUserDetailLoaded, which receives only
                // the user detail and a JSON tag.
                groupUserTemp = workIntent.getParcelableExtra("groupUserTemp");
                msgData = workIntent.getStringExtra("msgData");
                chatSyncManager.searchMessages(userId, notifyType);
                break;

            case "groupReqInfo":
                long roomId = workIntent.getLongExtra("groupId", 0);
                long id = workIntent.getLongExtra("reqId", 0);
                // Saved for onReqGroupInfoLoaded, which decides the stored request status from it.
                reqStatus = workIntent.getStringExtra("status");
                chatSyncManager.loadRangeBefore(roomId, id);
                break;

            case "groupInfo":
                Log.i("NotifyService", "do groupInfo");
                loadType = workIntent.getIntExtra("loadType", 0);
                long mId = workIntent.getLongExtra("groupId", 0);
                senderId = workIntent.getLongExtra("senderId", 0);
                joinGroupType = workIntent.getIntExtra("joinGroupType", 0);
                // All join context is stored before the loader call so that onGroupMembersLoaded
                // can build the join message later.
                receiverIds = workIntent.getStringArrayListExtra("receiverIds");
                // loadType above is stored with the rest of the join context but is not read by
                // any method here.
                chatSyncManager.loadGroupMessage(mId);
                break;

            case "groupMember":
                Log.i("NotifyService", "do groupMember");
                long gId = workIntent.getLongExtra("groupId", 0);
                chatSyncManager.loadGroupUnread(gId);
                break;

            case "chatSeting":
                Log.i("NotifyService", "do chatSetting");
                long user_id = workIntent.getLongExtra("user_id", 0);
                long af = workIntent.getLongExtra("after", 0);
                chatSyncManager.loadSessionAfter(user_id, af);
                break;

            case "userSeting":
                Log.i("NotifyService", "do userSetting");
                long after = workIntent.getLongExtra("after", 0);
                chatSyncManager.loadLatestMessage(after);
                break;

            case "groupRole":
                long i = workIntent.getLongExtra("groupId", 0);
                chatSyncManager.loadFirstPage(i);
                break;

            case "groupSetting":
                long group = workIntent.getLongExtra("groupId", 0);
                chatSyncManager.loadSessionMembers(group);
                break;

            case "groupMemberInfo":
                long msg_id = workIntent.getLongExtra("groupId", 0);
                long im_id = workIntent.getLongExtra("userId", 0);
                chatSyncManager.loadSessionBefore(im_id, msg_id);
                break;

            case "sessionMsg":
                //  获取会话最新消息
                chatSyncManager.loadOfflineAll();
                break;

            case "groupSessionMsg":
                //  手动分页获取群聊消息
                long grp_id = workIntent.getLongExtra("groupId", 0);
                long start = workIntent.getLongExtra("startMsgId", 0);
                long end = workIntent.getLongExtra("endMsgId", 0);
                chatSyncManager.loadWindowAfter(grp_id, start, end);
                break;

            case "singleSessionMsg":
                //  手动分页获取私聊消息
                long friend_id = workIntent.getLongExtra("imId", 0);
                long start1 = workIntent.getLongExtra("startMsgId", 0);
                long end1 = workIntent.getLongExtra("endMsgId", 0);
                chatSyncManager.loadWindow(friend_id, start1, end1);
                break;


            default:
                break;
        }
    }

    /**
     * Only logs each start and then defers to JobIntentService.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Log.d("NotifyService", "onStartCommand--------------");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Pages through friend notifications the same way as group notices. A non-empty batch goes to
     * handleFriendRequestList and starts another "notify" sync. An empty batch sets pull-state
     * flag 0.
     */
    @Override
    public void onNotifyMsgsLoaded(List<NotifyMsg> notifyMsgs) {
        Log.d("NotifyService", "getNotifySuc--------------");
        if (notifyMsgs.size() > 0) {
            HandleMessageManager.getInstance().handleFriendRequestList(notifyMsgs);
            NotifyUtils.startInitSync("notify", BaseApplication.getApplication());
        } else {
            OfflinePullState.getInstance().markFlag(0);
        }
        Log.d("NotifyService", "getNotifySuc--------------end");
    }

    /**
     * Converts one page of private messages for imId into ChatMessage objects and posts them as
     * EVENT_RECEIVE_CHAT_MESSAGE_CUS without writing them to the database.
     */
    @Override
    public void onSessionMessagesLoaded(long imId, List<ResponseMsg> messages) {
        Log.d("testnotice","getSingleSessionMsgSuc---------------------"+ JSON.toJSONString(messages));
        List<ChatMessage> chatMessages = new ArrayList<>();
        for (ResponseMsg message : messages) {
            // Messages of type "notice" are left out of the page.
            if ("notice".equals(message.getMsg().getType())) {
                continue;
            }
            ChatMessage chatMessage = new ChatMessage();
            // The server msg_id becomes the message id before fillChatMessage copies the other
            // fields for this conversation.
            chatMessage.setId(message.getMsg_id());
            HandleMessageManager.getInstance().fillChatMessage(chatMessage, message, imId);
            chatMessages.add(chatMessage);
        }
        EventBusUtils.postEvent(new Event("EVENT_RECEIVE_CHAT_MESSAGE_CUS", chatMessages));
    }

    /**
     * Completes a user lookup started by the "userInfo" task. The tag is JSON holding the notify
     * type and user id. The type picks what is updated: friend requests, a group join line, an
     * invite event, a blacklist flag or a new stranger friend.
     */
    @Override
    public void onUserDetailLoaded(RespUserDetail userDetail, String tag) {
        Log.d("NotifyService", "getUserSuc--------------");
        // The tag is parsed again here because the loader passes it back only as a string.
        NotifyReqTag reqTag = JSON.parseObject(tag, NotifyReqTag.class);
        if ("AddContact".equals(reqTag.getNotifyType())) {
            BaseDao<FriendReq, Long> friendReqDao = DaoFactory.getInstance().getFriendReqDao();
            // AddContact finds the request through FriendHelper.getReceivedRequest, while
            // AddContactPC below loads it directly by key; when nothing is found, neither branch
            // does anything.
            FriendReq request = FriendHelper.getReceivedRequest(reqTag.getUserId());
            if (request != null) {
                request.setNickname(userDetail.getContact().getNickname());
                request.setAvatarUrl(userDetail.getContact().getAvatar());
                friendReqDao.update2(request);
                EventBusUtils.postEvent(new Event("EVENT_NEW_FRIEND"));
                EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));
                WsConnManager.instance.getFriendManager().addFriendReq(request);
            }
        } else if ("addGroup".equals(reqTag.getNotifyType())) {
            // Depends on groupUserTemp from the preceding userInfo work item; the title falls back
            // to "" when the group is not stored locally.
            if (groupUserTemp != null) {
                MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupUserTemp.getGroupId());
                ChatHelper.addGroupMsg(groupUserTemp.getTime(), groupUserTemp.getGroupId(), group != null ? group.getTitle() : "", userDetail.getContact().getNickname() + "加入群聊");
            }
        } else if ("AddContactPC".equals(reqTag.getNotifyType())) {
            BaseDao<FriendReq, Long> friendReqDao = DaoFactory.getInstance().getFriendReqDao();
            FriendReq req = friendReqDao.load2(reqTag.getUserId());
            if (req != null) {
                // Unlike AddContact, the PC path shows the phone number when the nickname is
                // empty.
                req.setNickname(StringUtils.isEmpty(userDetail.getContact().getNickname()) ? userDetail.getContact().getPhone() : userDetail.getContact().getNickname());
                req.setAvatarUrl(userDetail.getContact().getAvatar());
                friendReqDao.update2(req);
                EventBusUtils.postEvent(new Event("EVENT_NEW_FRIEND"));
                WsConnManager.instance.getFriendManager().addFriendReq(req);
            }
        } else if ("InviteUser".equals(reqTag.getNotifyType())) {
            // A relation_type of 1 ends here and no invite event is posted.
            if (userDetail.getContact().getRelation_type() == 1) return;
            EventBusUtils.postEvent(new Event("EVENT_GET_USER_FOR_INVITE", userDetail.getContact()));
        } else if ("AddBlackList".equals(reqTag.getNotifyType())) {
            Friend friend = null;
            BaseDao<Friend, Long> friendDao = DaoFactory.getInstance().getFriendDao();
            // Only an existing friend row gets the blacklist value; the log call after it runs
            // either way.
            friend = friendDao.queryBuilder2().where(FriendDao.Properties.Id.eq(reqTag.getUserId())).unique();
            if (friend != null) {
                friend.setIsBlacked(userDetail.getContact().getBlacklist_type());
                DaoFactory.getInstance().getFriendDao().update2(friend);
            }
            com.yuyh.library.imgsel.utils.d.b("notifyMsg-->"+userDetail.getContact().getBlacklist_type());
        } else if ("StrangerChat".equals(reqTag.getNotifyType())) {
            // Stores the stranger as a friend row before handling msgData, so the private message
            // is processed with that user present locally.
            Friend newfriend = new Friend(
                    Long.valueOf(reqTag.getUserId()),
                    userDetail.getContact().getNickname(),
                    userDetail.getContact().getPhone(),
                    "",
                    userDetail.getContact().getAvatar(),
                    0,
                    0,
                    1);
            DaoFactory.getInstance().getFriendDao().insertOrReplace2(newfriend);
            HandleMessageManager.getInstance().handleP2pMessage(msgData);
        }
        Log.d("NotifyService", "getUserSuc--------------end");
    }

    /**
     * Rebuilds the whole friend list from a contacts search and, when the stored request context
     * names a new friend among the results, records the request as passed. It then adds a system
     * chat line and bumps the contact count. With force set it also resets the notify state at the
     * end.
     */
    @Override
    public void onUserSearchLoaded(RespUserSearch userSearch, boolean force) {
        Log.d("NotifyService", "getContactsSuc--------------start");
        // Picks the other party: with sendId 10, receiveId 20 and the logged-in user 10,
        // newFriendId is 20; if the user is 20, it stays 10.
        long newFriendId = sendId;
        if (sendId == UserSession.getImUserId(this)) {
            newFriendId = receiveId;
        }
        // All friends are deleted first and then reinserted from the response, so contacts missing
        // from the response are gone locally.
        FriendHelper.deleteAllFriends();
        List<Friend> list = new ArrayList<>();
        Friend newFriend = null;
        for (RespUserBean userBean : userSearch.getContacts()) {
            list.add(userBean.getFriend());
            // A newFriendId of 0 never matches, so a contacts task without send_id skips the
            // friend request step.
            if (newFriendId != 0 && newFriendId == userBean.getIm_id()) {
                newFriend = userBean.getFriend();
            }
        }
        DaoFactory.getInstance().getFriendDao().insertOrReplaceAll(list);
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_CONTACT_INFO"));
        if (newFriendId != 0 && newFriend != null) {
            BaseDao<FriendReq, Long> reqDao = DaoFactory.getInstance().getFriendReqDao();
            // An existing request for the same ImId is reused, so this updates it instead of
            // adding a duplicate row.
            FriendReq existReq = reqDao.queryBuilder2().where(FriendReqDao.Properties.ImId.eq(newFriendId)).unique();
            FriendReq req = existReq == null ? new FriendReq() : existReq;
            req.setAvatarUrl(newFriend.getAvatar());
            req.setImId(newFriendId);
            req.setNickname(newFriend.getNickname());
            req.setRequestAt(requestTime);
            if (!TextUtils.isEmpty(message)) {
                req.setMessage(message);
            }
            req.setStatus("pass");
            // For a reused request its own earlier message is written back, replacing the text set
            // just above.
            if (existReq != null) {
                req.setMessage(existReq.getMessage());
            }
            reqDao.insertOrReplace2(req);
            // The text depends on who received the request: the logged-in user as receiver gets
            // the "you passed their request" line, otherwise the "they passed your request" line.
            ChatHelper.addSingleMsg(receiveId == UserSession.getImUserId(BaseApplication.getApplication()) ? "你已经通过了对方的好友请求，现在可以开始聊天了。" : "对方已经通过了你的好友请求，现在可以开始聊天了。", requestTime, req.getImId());
            EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
            NotifyUtils.incrementContactCount(BaseApplication.getApplication());
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        Log.d("NotifyService", "getContactsSuc--------------end");
        // force comes from the loader and triggers resetNotifyState only after the contact data
        // and events are written.
        if (force) {
            NotifyUtils.resetNotifyState(BaseApplication.getApplication());
        }
    }

    /**
     * Both settings callbacks forward the loaded settings to HandleMessageManager unchanged.
     */
    @Override
    public void onChatSettingLoaded(ChatSetting chatSetting) {
        Log.d("NotifyService", "getChatSetting-----------------");
        HandleMessageManager.getInstance().applyChatSettings(chatSetting);
    }

    @Override
    public void onUserSettingLoaded(UserSetting userSetting) {
        HandleMessageManager.getInstance().applyUserSettings(userSetting);
    }

    /**
     * Rewrites member roles for one group from a roles response. Events and the role list drive
     * this; the rows themselves are already stored.
     */
    @Override
    public void onGroupRoleLoaded(long groupId, RespGroupRole groupRole) {
        Log.d("NotifyService", "getGroupRoleSuc----------------------");
        // Every active member is reset to "member" first, so anyone no longer listed drops back.
        // An empty role list skips the reset and changes nothing.
        if (groupRole.getRoles().size() > 0) {
            List<GroupMember> members = GroupMemberHelper.listActiveMembers(groupId);
            for (int i = 0; i < members.size(); i++) {
                members.get(i).setRole("member");
            }
            DaoFactory.getInstance().getGroupMemberDao().insertOrReplaceAll(members);
        }
        // Only members already stored locally get a listed role; unknown ids are skipped.
        for (RespGroupRole.RolesBean role : groupRole.getRoles()) {
            GroupMember roleMember = GroupMemberHelper.getGroupMember(groupId, role.getIm_id());
            if (roleMember != null) {
                roleMember.setRole(role.getRole());
                DaoFactory.getInstance().getGroupMemberDao().updateArray(roleMember);
            }
        }
        EventBusUtils.postEvent(new Event("EVENT_GROUP_ROLE_UPDATE"));
    }

    /**
     * Copies the loaded group settings onto the stored MyGroup record and posts
     * EVENT_UPDATE_GROUP_SETTING.
     */
    @Override
    public void onGroupSettingLoaded(long groupId, RespGroupSetting groupSetting) {
        Log.d("NotifyService", "getGroupSettingSuc------------------------");
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        RespGroupSetting.SettingBean setting = groupSetting.getSetting();
        group.setCanInvite(setting.getInvite());
        group.setCanAddFriend(setting.getAdd_in_group());
        group.setNoSpeaking(setting.getNo_speaking());
        group.setJoinType(setting.getAdd_group_type());
        // The public flag is stored as a description string: 1 becomes "open", any other value
        // "private".
        group.setDesc(setting.getPublic_group() == 1 ? "open" : "private");
        DaoFactory.getInstance().getMyGroupDao().updateArray(group);
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_GROUP_SETTING"));
    }

    /**
     * Updates the mute setting of one stored member; members not found locally are ignored.
     */
    @Override
    public void onMemberSetLoaded(long groupId, RespMemberSet memberSet) {
        Log.d("NotifyService", "getGroupMemberSetSuc-----------------------");
        GroupMember member = GroupMemberHelper.getGroupMember(groupId, memberSet.getSetting().getIm_id());
        if (member != null) {
            member.setNoSpeaking(memberSet.getSetting().getNo_speaking());
            DaoFactory.getInstance().getGroupMemberDao().update2(member);
        }
    }

    /**
     * Turns a loaded join request into a stored GroupReq and updates the group's chat session. An
     * "agree" status changes the existing session text. Any other status adds a notice, a chat
     * message and a session entry, but only when the group is stored locally.
     */
    @Override
    public void onReqGroupInfoLoaded(RespReqGroupInfo groupInfo) {
        // A user who is already a local member of the group is skipped entirely.
        if (GroupMemberHelper.getGroupMember(groupInfo.getRequest().getGroup_id(), groupInfo.getUser().getIm_id()) != null){
            return;
        }
        String nickname = groupInfo.getUser().getNickname();
        int id = groupInfo.getRequest().getId();
        long group_id = groupInfo.getRequest().getGroup_id();
        GroupReq groupReq = new GroupReq();
        groupReq.setReqId((long) id);
        Log.d("NotifyService", "jdoe--->"+reqStatus);
        // reqStatus comes from the groupReqInfo work intent; anything other than "agree" or
        // "reject", including null, is stored as "receive".
        if ("agree".equals(reqStatus)) {
            groupReq.setStatus("pass");
        } else if ("reject".equals(reqStatus)) {
            groupReq.setStatus("reject");
        } else {
            groupReq.setStatus("receive");
        }
        groupReq.setGroupId(group_id);
        groupReq.setInviteId(groupInfo.getRequest().getOperator_id());
        //noinspection ConstantConditions
        groupReq.setMessage(groupInfo.getRequest().getMessage());
        // join_way "invite", "qrcode" and "hotGroups" map to join types 1, 2 and 3; any other
        // value leaves the join type unset.
        if ("invite".equals(groupInfo.getRequest().getJoin_way())) {
            groupReq.setJoinType(1);
        } else if ("qrcode".equals(groupInfo.getRequest().getJoin_way())) {
            groupReq.setJoinType(2);
        } else if ("hotGroups".equals(groupInfo.getRequest().getJoin_way())) {
            groupReq.setJoinType(3);
        }
        groupReq.setNickname(nickname);
        groupReq.setAvatar(groupInfo.getUser().getAvatar());
        groupReq.setImId(groupInfo.getUser().getIm_id());
        // create_at is in seconds and stored in milliseconds, e.g. 12 becomes 12000.
        groupReq.setRequestAt(groupInfo.getRequest().getCreate_at() * 1000L);
        String title = "";
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(group_id);
        if (group != null) {
            title = group.getTitle();
            groupReq.setGroupAvatar(group.getGroupHead());
            groupReq.setGroupName(title);
        }
        DaoFactory.getInstance().getGroupReqDao().insertOrReplace2(groupReq);
        // Only an existing session is touched here; a missing session is not created on this path.
        if ("agree".equals(reqStatus)) {
            GroupMember groupMember = GroupMemberHelper.getGroupMember(group_id, groupInfo.getRequest().getIm_id());
            ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(group_id);
            // The requester being the logged-in user selects the "admin approved your request"
            // text; otherwise the member's nickname is used, if the member is stored.
            boolean isSelf = groupInfo.getUser().getIm_id()==UserSession.getImUserId(BaseApplication.getApplication());
            if (session != null) {
                if (isSelf){
                    session.setContent("管理员同意了你的入群申请");
                }else if (groupMember != null) {
                    session.setContent(groupMember.getNickName() + "加入群聊");
                }
                // The unread count goes up by one in either case while the session exists.
                session.setUnReadNum(session.getUnReadNum() + 1);
                DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(session);
            }
        } else {
            // The group is loaded again here; without a local group no notice, message or session
            // is written.
            MyGroup groupTemp = DaoFactory.getInstance().getMyGroupDao().load2(group_id);
            if (groupTemp != null) {
                ChatHelper.saveGroupNotice(groupReq, nickname + " 申请" + "加入" + title);
                ChatMessage groupMsg = new ChatMessage();
                groupMsg.setGroupId(group_id);
                // Message type 13 is stored together with the join request text, and the message
                // is posted right after insertion.
                groupMsg.setMsgType(13);
                groupMsg.setContent(nickname + " 申请加入群聊");
                groupMsg.setSessionId(group_id);
                groupMsg.setTime(groupInfo.getRequest().getCreate_at() * 1000L);
                DaoFactory.getInstance().getChatMessageDao().insert2(groupMsg);
                ChatHelper.postReceiveEvent(groupMsg);
                // Reuses or creates the group's session and marks it not deleted, so a hidden
                // session shows again with the request as its latest content.
                ChatSession session = ChatHelper.getSessionOrNew(group_id);
                session.setSessionId(group_id);
                session.setSessionType("GROUP");
                session.setTitle(groupTemp.getTitle());
                session.setUnReadNum(session.getUnReadNum() + 1);
                session.setIsDelete(false);
                session.setContent(nickname + " 申请加入群聊");
                session.setLastMessageTime(groupInfo.getRequest().getCreate_at() * 1000L);
                DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(session);
            }
        }
        // Both refresh events are posted on every path past the membership check, whichever branch
        // ran.
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        EventBusUtils.postEvent(new Event("EVENT_CHANGE_GROUP_REQ"));
    }

    /**
     * Compares the server's section versions with the stored ones and starts a sync for each
     * section that differs. Sections that match have their notify state reset. It also opens the
     * PC login screen when a login request is pending, then saves the new versions. Only the first
     * call per service instance does any of this.
     */
    @Override
    public void onResponseLoaded(ResResponse response) {
        // The flag is set before any work, so a second response reaching this service returns at
        // once.
        if (resourceSynced) {
            return;
        }
        resourceSynced = true;
        Log.d("NotifyService", "getResourceSuc-----------------start=============");
        // A contacts version change shows the loading dialog before starting the contacts sync;
        // onDestroy dismisses it.
        if (response.getContacts().getList() != SyncVersionStore.getContactsVersion(BaseApplication.getApplication())) {
            LoadingDialogManager.getInstance().showDialog();
            NotifyUtils.startInitSync("contacts", BaseApplication.getApplication());
        } else {
            NotifyUtils.resetNotifyState(BaseApplication.getApplication());
        }
        if (response.getGroups().getList() != SyncVersionStore.getGroupsVersion(BaseApplication.getApplication())) {
            NotifyUtils.startInitSync("groupList", BaseApplication.getApplication());
        } else {
            NotifyUtils.resetContactAndGroupState(BaseApplication.getApplication());
        }
        // Settings sections only start a sync on change; nothing is reset when they match.
        if (response.getSettings().getSetting() != SyncVersionStore.getUserSettingVersion(BaseApplication.getApplication())) {
            NotifyUtils.startUserSettingSync(BaseApplication.getApplication());
        }
        if (response.getSettings().getChat() != SyncVersionStore.getChatSettingVersion(BaseApplication.getApplication())) {
            NotifyUtils.startChatSettingSync(BaseApplication.getApplication());
        }
        // A non-empty login request id opens the PC login screen with the id and platform "pc".
        if (!StringUtils.isEmpty(response.getLogin_request_id())){
            Map<String,Object> map=new HashMap<>();
            map.put("req_id",response.getLogin_request_id());
            map.put("platform","pc");
            Navigator.navigateWithParams("/scan/PCLoginActivity",map);
        }
        // New versions are saved after all comparisons, since those compare against the old stored
        // values.
        SyncVersionStore.saveSyncVersions(response);
    }

    /**
     * Stores or refreshes one group record, then decides how much member data to reload. A null or
     * zero-id group is treated as deleted and only posts EVENT_GROUP_DELETE. currentGroup is set
     * here and later read by syncGroupState and onGroupMembersLoaded.
     */
    @Override
    public void onGroupLoaded(long groupId, RespGroup group) {
        Log.d("NotifyService", "getGroupSuc------------------------");
        if (group == null || group.getGroup_id() == 0) {
            EventBusUtils.postEvent(new Event("EVENT_GROUP_DELETE", groupId));
            return;
        }
        currentGroup = group;
        // A group missing locally is created with only its id before the shared fields are copied.
        MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load2(group.getGroup_id());
        if (myGroup == null) {
            myGroup = new MyGroup();
            myGroup.setId(group.getGroup_id());
        }
        myGroup.setCreatorId(group.getCreator_id());
        myGroup.setTitle(group.getName());
        myGroup.setOwnerId(group.getCreator_id());
        myGroup.setGroupType(group.getIs_vip() == 1 ? "vip" : "common");
        myGroup.setGroupHead(group.getAvatar());
        DaoFactory.getInstance().getMyGroupDao().getDao().insertOrReplaceInTx(myGroup);
        // When the member hash is unchanged and the last update is at most 7 days old, only roles
        // are reloaded and the cached name and count are posted. Otherwise the new hash is stored
        // and the full member list is requested.
        if (group.getMember_hash().equals(myGroup.getMemberHash()) && TimeUtils.calculateDays(myGroup.getUpdateTime(), false) <= 7) {
            chatSyncManager.loadFirstPage(currentGroup.getGroup_id());
            EventBusUtils.postEvent(new Event("EVENT_GROUP_NAME_UPDATE", new GroupEventData(group.getGroup_id(), myGroup.getTitle() + "(" + myGroup.getAmount() + ")")));
        } else {
            // The hash is written before the member request starts; onGroupMembersLoaded writes
            // the response's own hash again.
            myGroup.setMemberHash(group.getMember_hash());
            DaoFactory.getInstance().getMyGroupDao().getDao().insertOrReplaceInTx(myGroup);
            chatSyncManager.loadGroupUnread(currentGroup.getGroup_id());
        }
        // Only an existing session is renamed and revived; none is created here.
        ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().load2(currentGroup.getGroup_id());
        if (chatSession != null) {
            chatSession.setTitle(currentGroup.getName());
            chatSession.setIsDelete(false);
            chatSession.setSessionType("GROUP");
            DaoFactory.getInstance().getChatSessionDao().update2(chatSession);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        // Runs after currentGroup is set, which syncGroupState needs.
        syncGroupState();
    }

    /**
     * Requests the group's settings and the logged-in user's member entry for currentGroup, so it
     * must not run before onGroupLoaded has set that field.
     */
    private void syncGroupState() {
        chatSyncManager.loadSessionMembers(currentGroup.getGroup_id());
        chatSyncManager.loadRange(UserSession.getImUserId(BaseApplication.getApplication()), currentGroup.getGroup_id());
    }

    /**
     * Replaces the stored member list of a group and, when a groupInfo context is present, writes
     * a join message. The message uses senderId, joinGroupType and receiverIds from the last
     * groupInfo work item together with currentGroup. It ends by asking for roles again.
     */
    @Override
    public void onGroupMembersLoaded(long groupId, RespGroupMembers respGroupMembers) {
        Log.d("NotifyService", "getGroupMemberSuc------------------------");
        StringBuilder names = new StringBuilder();
        List<GroupMemberBean> members = respGroupMembers.getMembers();
        // Existing members are marked deleted first; the rows in the response are rewritten with
        // status "nor", so anyone absent stays deleted.
        GroupMemberHelper.markMembersDeleted(groupId);
        GroupMemberBean senderBean = null;
        List<GroupMember> list = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            GroupMemberBean bean = members.get(i);
            // The sender's entry is kept so its nickname can open the join message.
            if (bean.getIm_id() == senderId) {
                senderBean = bean;
            }
            // Builds the name list of the invited or approved members, using "你" for the logged-in
            // user: receivers 5 and 7, with the user as 5 and 7 named Ann, give "你、Ann、".
            if (receiverIds != null && receiverIds.contains(String.valueOf(bean.getIm_id()))) {
                if (UserSession.getImUserId(BaseApplication.getApplication()).equals(bean.getIm_id())) {
                    names.append("你");
                } else {
                    names.append(bean.getNickname());
                }
                names.append("、");
            }
            GroupMember member = new GroupMember();
            member.setGroupId(groupId);
            member.setImid(bean.getIm_id());
            member.setNickName(bean.getNickname());
            member.setMemo(bean.getGroup_nickname());
            member.setAvatar(bean.getAvatar());
            member.setRole(bean.getRole());
            member.setStatus("nor");
            list.add(member);
        }
        DaoFactory.getInstance().getGroupMemberDao().insertOrReplaceAll(list);
        // Drops the final separator, so the example becomes "你、Ann"; an empty list is left as it
        // is.
        if (names.length() > 0) {
            names.deleteCharAt(names.length() - 1);
        }
        // The member count is counted from the stored rows after insertion, and the update time
        // set here feeds the 7-day check in onGroupLoaded.
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        if (group != null) {
            group.setUpdateTime(TimeUtils.currentTimeMillis());
            group.setAmount(GroupMemberHelper.countActiveMembers(groupId));
            group.setMemberHash(respGroupMembers.getMember_hash());
            DaoFactory.getInstance().getMyGroupDao().updateArray(group);
            EventBusUtils.postEvent(new Event("EVENT_GROUP_NAME_UPDATE", new GroupEventData(groupId, group.getTitle() + "(" + group.getAmount() + ")")));
        }
        // A senderId of 0, or no loaded group, skips the join message and only renames an existing
        // session.
        if (senderId != 0 && currentGroup != null) {
            String msg = "";
            // joinGroupType selects the text: 0 applies only when the user sent the invite; -1
            // also updates the stored notice; -3 and -4 use the name list built above. A type with
            // no match leaves msg empty.
            if (joinGroupType == 0 && senderId == UserSession.getImUserId(BaseApplication.getApplication())) {
                msg = "你邀请" + currentGroup.getName() + "加入了群聊";
            } else if (joinGroupType == -1) {
                if (senderBean != null) {
                    msg = String.format("%s同意了你的入群申请", senderBean.getNickname());
                } else {
                    msg = "管理员同意了你的入群申请";
                }
                ChatHelper.updateNoticeContent(msg);
            } else if (joinGroupType == -2) {
                msg = "你已加入群聊";
            } else if (joinGroupType == -3) {
                if (this.senderId == UserSession.getImUserId(BaseApplication.getApplication())) {
                    msg = String.format("你邀请%s加入群聊", names.toString());
                } else if (senderBean != null) {
                    msg = String.format("%s邀请%s加入群聊", senderBean.getNickname(), names.toString());
                }
            } else if (joinGroupType == -4) {
                if (senderId == UserSession.getImUserId(BaseApplication.getApplication())) {
                    msg = String.format("你同意了%s的入群申请", names.toString());
                } else if (senderBean != null) {
                    msg = String.format("%s同意了%s的入群申请", senderBean.getNickname(), names.toString());
                }
            }
            // The join message is timestamped with the current time, not a server time.
            ChatHelper.addGroupMsg(TimeUtils.currentTimeMillis(), groupId, currentGroup.getName(), msg);
        } else {
            ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(groupId);
            if (session != null) {
                if (currentGroup != null) {
                    session.setTitle(currentGroup.getName());
                    DaoFactory.getInstance().getChatSessionDao().insertOrReplace2(session);
                }
            }
        }
        // 更新群成员
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        // The refresh, manager and detail events are posted whether or not a join message was
        // written.
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MANAGER_UPDATE"));
        EventBusUtils.postEvent(new Event("EVENT_GROUP_DETAIL_UPDATE"));
        // Roles are reloaded after the rewrite, so role changes from onGroupRoleLoaded are applied
        // on top of the fresh rows.
        chatSyncManager.loadFirstPage(groupId);
    }

    /**
     * Syncs the user's group list. Titles and avatars of stored groups are refreshed and unknown
     * groups are added from the response. Each group gets a self-member row carrying the user's
     * role. With force set, the contact and group notify state is reset at the end.
     */
    @Override
    public void onGroupListLoaded(RespGroupList respGroupList, boolean force) {
        // A null response or group list returns before anything is reset.
        if (respGroupList == null || respGroupList.getGroups() == null) return;
        Log.d("NotifyService", "getGroupsSuc---------------------start");
        GroupMemberHelper.resetGroupRemarks();
        BaseDao<MyGroup, Long> myGroupDao = DaoFactory.getInstance().getMyGroupDao();
        BaseDao<GroupMember, Long> groupMemberDao = DaoFactory.getInstance().getGroupMemberDao();
        List<MyGroup> groupList = new ArrayList<>();
        List<GroupMember> memberList = new ArrayList<>();
        for (RespGroupList.GroupsBean bean : respGroupList.getGroups()) {
            // Stored groups keep their other fields and only get name, avatar and remark1 set to
            // 0.
            MyGroup group = myGroupDao.load2(bean.getGroup_id());
            if (group != null) {
                group.setTitle(bean.getName());
                group.setRemark1(0);
                group.setGroupHead(bean.getAvatar());
            } else {
                // Groups not yet stored are taken whole from the response bean.
                group = bean.getGroup();
            }
            groupList.add(group);
            // A missing self row is built from the UserSession profile so the role can always be
            // stored.
            GroupMember selfMember = GroupMemberHelper.getSelfMember(bean.getGroup_id());
            if (selfMember == null) {
                selfMember = new GroupMember();
                selfMember.setGroupId(bean.getGroup_id());
                selfMember.setImid(UserSession.getImId(this));
                selfMember.setNickName(UserSession.getNickname(this));
                selfMember.setAvatar(UserSession.getAvatar(this));
            }
            selfMember.setRole(bean.getRole());
            memberList.add(selfMember);
        }
        // Groups and self rows are written in two batches after the loop, not one by one.
        myGroupDao.insertOrReplaceAll(groupList);
        groupMemberDao.insertOrReplaceAll(memberList);
        Log.d("NotifyService", "getGroupsSuc----------------------end");
        if (force) {
            NotifyUtils.resetContactAndGroupState(BaseApplication.getApplication());
        }
    }

    /**
     * Refreshes the profile fields of one stored member from the server and posts
     * EVENT_GROUP_MEMBER_UPDATE; a member not found locally is ignored.
     */
    @Override
    public void onGroupMemberLoaded(long groupId, long imId, RespGroupMember member) {
        GroupMember member1 = GroupMemberHelper.getGroupMember(groupId, imId);
        if (member1 != null) {
            member1.setGroupId(groupId);
            member1.setImid(member.getIm_id());
            member1.setNickName(member.getNickname());
            member1.setMemo(member.getGroup_nickname());
            member1.setAvatar(member.getAvatar());
            DaoFactory.getInstance().getGroupMemberDao().update2(member1);
            EventBusUtils.postEvent(new Event("EVENT_GROUP_MEMBER_UPDATE"));
        }
    }

    /**
     * Applies the latest message of each group and private conversation to its chat session.
     * Notices are skipped, as are private senders who are not active friends. Each list that is
     * present posts a refresh event afterwards.
     */
    @Override
    public void onSessionMsgLoaded(RespSessionMsg sessionMsg) {
        Log.d("testnotice","getSessionLatMsgSuc---------------------"+ JSON.toJSONString(sessionMsg));
        //  群聊
        if (sessionMsg.getGroup_msg() != null) {
            for (ResponseMsg message : sessionMsg.getGroup_msg()) {
                if ("notice".equals(message.getMsg().getType())) {
                    continue;
                }
                long groupId = message.getGroup_id();
                MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().load2(groupId);

                // A missing group or one without a member hash triggers a group sync. An existing
                // record gets the placeholder hash "1", so later messages of that group do not
                // trigger it again; a missing record triggers it for each message.
                if (myGroup == null || myGroup.getMemberHash() == null) {
                    if (myGroup != null) {
                        myGroup.setMemberHash("1");
                        DaoFactory.getInstance().getMyGroupDao().getDao().insertOrReplaceInTx(myGroup);
                    }
                    NotifyUtils.startGroupSync(BaseApplication.getApplication(), groupId);
                }
                ChatSession chatSession = new ChatSession();
                chatSession.setSessionType("GROUP");
                // The session's last message id is set only while pull-state flag 3 is 0, and flag
                // 2 plays the same role for private chats below.
                if (OfflinePullState.getInstance().getFlag(3) == 0) {
                    chatSession.setLastMsgId(message.getMsg_id());
                }
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setGroupId(groupId);
                HandleMessageManager.getInstance().fillChatMessage(chatMessage, message, groupId);
                HandleMessageManager.getInstance().updateSession(chatSession, chatMessage, message, groupId, false, true);
                chatSession.setUnReadNum(0);
            }
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        //  私聊
        if (sessionMsg.getP2p_msg() != null) {
            for (ResponseMsg message : sessionMsg.getP2p_msg()) {
                long imId = message.getSender_id();
                // Private messages are keyed by sender id, so a sender who is not an active friend
                // gets no session update.
                if ("notice".equals(message.getMsg().getType()) || !FriendHelper.isActiveFriend(imId)) {
                    continue;
                }
                ChatSession chatSession = new ChatSession();
                chatSession.setSessionType("SINGLE");
                if (OfflinePullState.getInstance().getFlag(2) == 0) {
                    chatSession.setLastMsgId(message.getMsg_id());
                }
                ChatMessage chatMessage = new ChatMessage();
                HandleMessageManager.getInstance().fillChatMessage(chatMessage, message, imId);
                HandleMessageManager.getInstance().updateSession(chatSession, chatMessage, message, imId, false, true);
                chatSession.setUnReadNum(0);
            }
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
    }

    /**
     * Converts one page of group messages into ChatMessage objects for groupId and posts them as
     * EVENT_RECEIVE_CHAT_MESSAGE_CUS, without storing them.
     */
    @Override
    public void onMessagesLoaded(long groupId, List<ResponseMsg> messages) {
        Log.d("testnotice","getGroupSessionMsgSuc---------------------"+ JSON.toJSONString(messages));
        List<ChatMessage> chatMessages = new ArrayList<>();
        // Notices are skipped, and every other message keeps its server msg_id and the group id
        // before the remaining fields are filled.
        for (ResponseMsg message : messages) {
            if ("notice".equals(message.getMsg().getType())) {
                continue;
            }
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setId(message.getMsg_id());
            chatMessage.setGroupId(groupId);
            HandleMessageManager.getInstance().fillChatMessage(chatMessage, message, groupId);
            chatMessages.add(chatMessage);
        }
        EventBusUtils.postEvent(new Event("EVENT_RECEIVE_CHAT_MESSAGE_CUS", chatMessages));
    }
}
