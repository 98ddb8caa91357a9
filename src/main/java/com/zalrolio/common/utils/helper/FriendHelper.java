/*
 * Static queries and updates on the local Friend, FriendReq, ChatSession and ChatMessage tables,
 * all reached through DaoFactory. Removal is soft: a beDeleted value of 1 marks a friend as
 * removed, 0 marks an active one, and most lookups filter on it. deleteFriend also updates the
 * matching session, removes one-to-one messages and posts refresh events.
 */
package com.zalrolio.common.utils.helper;

import app.data.DaoFactory;
import app.data.dao.BaseDao;
import app.util.EventBusUtils;
import app.util.StringUtils;

import android.util.Log;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendDao;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.dao.bean.FriendReqDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FriendHelper {

    public static List<Friend> searchFriends(String key) {
        // The key is escaped, then wrapped in % on both sides, so it matches a substring of memo
        // or nickname. '/' is the escape character; beDeleted is bound as the string "0", so only
        // active friends are returned.
        String like = StringUtils.escapeLike(key);
        return DaoFactory.getInstance().getFriendDao().queryRaw2("where (memo like ? escape '/' or nickname like ? escape '/') and beDeleted = ?",
                new String[]{"%" + like + "%", "%" + like + "%", "0"});
    }

    public static List<Friend> listActiveFriends() {
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(FriendDao.Properties.BeDeleted.eq(0));
        return qb.list();
    }

    public static Friend findFriendByPhone(String phone) {
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(FriendDao.Properties.Phone.eq(phone));
        // greenDAO's unique() returns null when no row matches and throws when more than one does.
        return qb.unique();
    }

    public static FriendReq getSentRequest(long userId) {
        QueryBuilder<FriendReq> qb = DaoFactory.getInstance().getFriendReqDao().queryBuilder2();
        // Outgoing requests are stored with status "request"; getReceivedRequest uses "receive"
        // for the same im id.
        qb.where(qb.and(FriendReqDao.Properties.ImId.eq(userId), FriendReqDao.Properties.Status.eq("request")));
        return qb.unique();
    }

    public static FriendReq getReceivedRequest(long userImId) {
        QueryBuilder<FriendReq> qb = DaoFactory.getInstance().getFriendReqDao().queryBuilder2();
        qb.where(qb.and(FriendReqDao.Properties.ImId.eq(userImId), FriendReqDao.Properties.Status.eq("receive")));
        return qb.unique();
    }

    public static boolean isFriend(long userImId) {
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(qb.and(FriendDao.Properties.Id.eq(userImId), FriendDao.Properties.BeDeleted.eq(0)));
        List<Friend> contacts = qb.list();
        return contacts.size() > 0;
    }

    /**
     * There is no beDeleted filter, so a soft-deleted friend still counts here.
     */
    public static boolean hasFriendRecord(long userImId) {
        Log.d("test1001", "isFriendByImId--------------" + userImId);
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(FriendDao.Properties.Id.eq(userImId));
        List<Friend> contacts = qb.list();
        return contacts.size() > 0;
    }

    /**
     * Expects a Friend row with this id; unique() returning null would make setBeDeleted throw
     * before any event is posted.
     */
    public static void deleteFriend(long userImId) {
        BaseDao friendDao = DaoFactory.getInstance().getFriendDao();
        QueryBuilder<Friend> qb = friendDao.queryBuilder2();
        qb.where(FriendDao.Properties.Id.eq(userImId));
        Friend friend = qb.unique();
        friend.setBeDeleted(1);
        friendDao.update2(friend);

        // The contact event is posted before the session and message changes.
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_CONTACT_INFO"));

        // 把该会话设为已删除状态
        ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(userImId);
        if (session != null) {
            // The session is kept but turned into a temporary, deleted, non-muted one with empty
            // preview content.
            session.setIsTempSession(true);
            session.setContent("");
            session.setIsDelete(true);
            session.setIsDisturb(false);
        }
        DaoFactory.getInstance().getChatSessionDao().update2(session);

        // 删除聊天记录
        QueryBuilder<ChatMessage> qb2 = DaoFactory.getInstance().getChatMessageDao().queryBuilder2();
        // Only messages whose GroupId is null are removed, so this user's messages inside groups
        // stay.
        qb2.where(qb2.and(ChatMessageDao.Properties.ImId.eq(userImId), ChatMessageDao.Properties.GroupId.isNull()));
        DaoFactory.getInstance().getChatMessageDao().deleteAll3(qb2.list());

        // The refresh event fires last, after both the session update and the message delete.
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    }


    /**
     * Runs the same query as isFriend.
     */
    public static boolean isActiveFriend(long userImId) {
        Log.d("test1001", "isFriendByImId--------------" + userImId);
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(qb.and(FriendDao.Properties.Id.eq(userImId), FriendDao.Properties.BeDeleted.eq(0)));
        List<Friend> contacts = qb.list();
        return contacts.size() > 0;
    }

    public static boolean hasReceivedRequest(long userImId) {
        QueryBuilder<FriendReq> qb = DaoFactory.getInstance().getFriendReqDao().queryBuilder2();
        qb.where(qb.and(FriendReqDao.Properties.ImId.eq(userImId), FriendReqDao.Properties.Status.eq("receive")));
        List<FriendReq> reqs = qb.list();
        return reqs.size() > 0;
    }

    /**
     * Matches only soft-deleted rows, so a user with no Friend row returns false, as an active
     * friend does.
     */
    public static boolean isDeletedFriend(long userImId) {
        Log.d("test1001", "isFriendByImId--------------" + userImId);
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(qb.and(FriendDao.Properties.Id.eq(userImId), FriendDao.Properties.BeDeleted.eq(1)));
        List<Friend> contacts = qb.list();
        return contacts.size() > 0;
    }


    public static Friend findActiveFriend(long userImId) {
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(qb.and(FriendDao.Properties.Id.eq(userImId), FriendDao.Properties.BeDeleted.eq(0)));
        return qb.unique();
    }

    public static boolean hasFriendWithPhone(String phone) {
        // A null phone returns false without a query; duplicate phone rows make unique() throw.
        if (phone == null) {
            return false;
        }
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        qb.where(FriendDao.Properties.Phone.eq(phone));
        Friend unique = qb.unique();
        return unique != null;
    }

    /**
     * Every row is marked deleted in one updateAll call; sessions and messages are left as they
     * are.
     */
    public static void deleteAllFriends() {
        QueryBuilder<Friend> qb = DaoFactory.getInstance().getFriendDao().queryBuilder2();
        List<Friend> list = qb.list();
        for (Friend friend : list) {
            friend.setBeDeleted(1);
        }
        DaoFactory.getInstance().getFriendDao().updateAll(list);
    }
}
