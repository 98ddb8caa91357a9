/*
 * Hands out one lazily created DAO wrapper per entity type from a single shared factory.
 * getInstance creates the factory inside a class lock and checks for null a second time, so
 * concurrent first callers get the same object. Each getter creates its wrapper on first use and
 * returns the cached one afterwards. getMessageDao and getSessionDao return the same objects as
 * getChatMessageDao and getChatSessionDao.
 */
package app.data;

public class DaoFactory {

    private static DaoFactory instance;
    private BroadcastDao2 broadcastDao;
    private ChatMessageDao2 chatMessageDao;
    private ChatSessionDao2 chatSessionDao;
    private FriendDao2 friendDao;
    private FriendReqDao2 friendReqDao;
    private MyGroupDao2 myGroupDao;
    private GroupReqDao2 groupReqDao;
    private GroupMemberDao2 groupMemberDao;

    public static DaoFactory getInstance() {
        if (instance == null) {
            synchronized (DaoFactory.class) {
                if (instance == null)
                    instance = new DaoFactory();
            }
        }
        return instance;
    }

    public BroadcastDao2 getBroadcastDao() {
        if (broadcastDao == null)
            broadcastDao = new BroadcastDao2();
        return broadcastDao;
    }

    public ChatMessageDao2 getChatMessageDao() {
        if (chatMessageDao == null)
            chatMessageDao = new ChatMessageDao2();
        return chatMessageDao;
    }

    /**
     * Alias that returns the same cached ChatMessageDao2, so both names share one wrapper.
     */
    public ChatMessageDao2 getMessageDao() {
        return getChatMessageDao();
    }

    public ChatSessionDao2 getChatSessionDao() {
        if (chatSessionDao == null)
            chatSessionDao = new ChatSessionDao2();
        return chatSessionDao;
    }

    /**
     * Alias that returns the same cached ChatSessionDao2 as getChatSessionDao.
     */
    public ChatSessionDao2 getSessionDao() {
        return getChatSessionDao();
    }

    public FriendDao2 getFriendDao() {
        if (friendDao == null)
            friendDao = new FriendDao2();
        return friendDao;
    }

    public FriendReqDao2 getFriendReqDao() {
        if (friendReqDao == null)
            friendReqDao = new FriendReqDao2();
        return friendReqDao;
    }

    public MyGroupDao2 getMyGroupDao() {
        if (myGroupDao == null)
            myGroupDao = new MyGroupDao2();
        return myGroupDao;
    }

    public GroupMemberDao2 getGroupMemberDao() {
        if (groupMemberDao == null)
            groupMemberDao = new GroupMemberDao2();
        return groupMemberDao;
    }

    public GroupReqDao2 getGroupReqDao() {
        if (groupReqDao == null)
            groupReqDao = new GroupReqDao2();
        return groupReqDao;
    }
}
