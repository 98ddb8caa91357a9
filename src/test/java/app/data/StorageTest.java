/*
 * Robolectric tests of the local message store. Before each test, ME is stored as the signed-in IM
 * id, the user database is opened through BaseDao.init and PEER is seeded as a friend. The tests
 * then check what the DAOs and helpers read back. They cover incoming p2p messages, with a
 * repeated msg_id expected to be stored once and unread counts kept on the session. They also
 * cover friend and request listing, group member lookup where a member with status del is not
 * found, and paging of one session's history.
 */
package app.data;

import static org.junit.Assert.*;

import android.app.Application;

import app.data.dao.BaseDao;
import app.util.UserSession;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.dao.bean.FriendReqDao;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.imsdk.ChatSessionManager;
import com.zalrolio.common.imsdk.HandleMessageManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.im.support.Fresh;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private static final long ME = 10001L;
    private static final long PEER = 10002L;
    private DaoFactory daos;

    @Before
    public void openUserDatabase() {
        Application app = Fresh.app();
        // ME is stored as the signed-in IM id before the database is opened; the p2p payloads
        // below name ME as receiver.
        UserSession.getUserPrefs(app).putLong2("im_id", ME);
        BaseDao.init(app);
        daos = DaoFactory.getInstance();
        // The last constructor argument is 0 here and 1 for the friend named Gone in the listing
        // test, which listActiveFriends is expected to leave out.
        daos.getFriendDao().insertOrReplace2(new Friend(PEER, "Bob", "13800000002", "", "", 0, 0, 0));
    }

    /**
     * Builds a text-message payload from PEER to ME. msg_time is the base plus msgId, so 501 gives
     * 1700000000501. The text is spliced in unescaped, so it must contain no double quote or
     * backslash.
     */
    private static String p2p(long msgId, String text) {
        return "{\"sender_id\":" + PEER + ",\"receiver_id\":" + ME + ",\"msg_id\":" + msgId + ",\"msg_time\":" + (1700000000000L + msgId)
                + ",\"msg\":{\"type\":\"text\",\"content\":\"" + text + "\"}}";
    }

    @Test
    public void receivedMessagesAreStoredOnceWithTheirSession() {
        HandleMessageManager.getInstance().handleP2pMessage(p2p(501, "hello"));
        HandleMessageManager.getInstance().handleP2pMessage(p2p(502, "again"));
        // Same msg_id 502 delivered twice: the store is expected to keep one row for it.
        HandleMessageManager.getInstance().handleP2pMessage(p2p(502, "again"));

        List<ChatMessage> stored = daos.getChatMessageDao().queryBuilder2()
                .where(ChatMessageDao.Properties.SessionId.eq(PEER)).list();
        // Two rows for 501 and 502. The session counts both as unread and shows the last content,
        // again.
        assertEquals(2, stored.size());
        ChatSession session = daos.getChatSessionDao().load2(PEER);
        assertEquals(2, session.getUnReadNum());
        assertEquals("again", session.getContent());
        // The manager's overall unread total is expected to equal this session's 2.
        assertEquals(2, ChatSessionManager.getInstance().getUnreadCount());
    }

    @Test
    public void friendsAndRequestsReadBackAsTheListsShowThem() {
        // Last argument 1, unlike Bob's 0, so this friend is expected to be missing from
        // listActiveFriends.
        daos.getFriendDao().insertOrReplace2(new Friend(10003L, "Gone", "", "", "", 0, 0, 1));
        FriendReq older = new FriendReq();
        older.setImId(10004L);
        older.setNickname("Carol");
        older.setStatus("receive");
        older.setRequestAt(1000L);
        FriendReq newer = new FriendReq();
        newer.setImId(10005L);
        newer.setNickname("Dave");
        newer.setStatus("request");
        newer.setRequestAt(2000L);
        daos.getFriendReqDao().insertOrReplace2(older);
        daos.getFriendReqDao().insertOrReplace2(newer);

        List<Friend> contacts = FriendHelper.listActiveFriends();
        assertEquals(1, contacts.size());
        assertEquals("Bob", contacts.get(0).getShowName());
        // Newest request first by requestAt: 2000 for 10005 comes before 1000 for 10004.
        List<FriendReq> requests = daos.getFriendReqDao().queryBuilder2().orderDesc(FriendReqDao.Properties.RequestAt).list();
        assertEquals(Arrays.asList(10005L, 10004L), Arrays.asList(requests.get(0).getImId(), requests.get(1).getImId()));
        // Carol is the request stored with status receive, and getReceivedRequest finds her by IM
        // id.
        assertEquals("Carol", FriendHelper.getReceivedRequest(10004L).getNickname());
    }

    @Test
    public void groupMembersAreFoundByGroupAndImId() {
        MyGroup group = new MyGroup();
        group.setId(100000001L);
        group.setTitle("Team");
        daos.getMyGroupDao().insertOrReplace2(group);
        GroupMember owner = member(ME, "owner");
        GroupMember left = member(PEER, "member");
        left.setStatus("del");
        daos.getGroupMemberDao().insertOrReplaceAll(Arrays.asList(owner, left));

        assertEquals("owner", GroupMemberHelper.getGroupMember(100000001L, ME).getRole());
        // PEER's row has status del, so findGroupMember is expected to return null for it, while
        // the owner row is still found.
        assertNull(GroupMemberHelper.findGroupMember(100000001L, PEER));
        assertEquals("Team", daos.getMyGroupDao().load2(100000001L).getTitle());
    }

    /**
     * Every member built here belongs to group 100000001 and gets nickname n plus the id, for
     * example n10001.
     */
    private static GroupMember member(long imId, String role) {
        GroupMember m = new GroupMember();
        m.setGroupId(100000001L);
        m.setImid(imId);
        m.setNickName("n" + imId);
        m.setRole(role);
        return m;
    }

    @Test
    public void historyPagesComeNewestPageFirstEachInTimeOrder() {
        // 250 messages m0 to m249, with times rising by 1 ms, so m249 is the newest.
        for (int i = 0; i < 250; i++) {
            ChatMessage m = new ChatMessage();
            m.setSessionId(PEER);
            m.setTime(1700000000000L + i);
            m.setContent("m" + i);
            daos.getChatMessageDao().insert2(m);
        }
        ChatMessageDao2 messages = daos.getChatMessageDao();
        // 250 rows with a page size of 100 are expected to count as 2 pages, 250 / 100 rounded
        // down.
        assertEquals(2, messages.countSessionPages(PEER, 100));
        // Page 1 is the newest 100, m150 to m249, in ascending time. Page 2 starts at m50, and
        // page 3 holds the remaining 50, from m0.
        List<ChatMessage> newest = messages.loadSessionPage(PEER, 1, 100);
        assertEquals("m150", newest.get(0).getContent());
        assertEquals("m249", newest.get(99).getContent());
        assertEquals("m50", messages.loadSessionPage(PEER, 2, 100).get(0).getContent());
        List<ChatMessage> oldest = messages.loadSessionPage(PEER, 3, 100);
        assertEquals(50, oldest.size());
        assertEquals("m0", oldest.get(0).getContent());
    }
}
