/*
 * Gives callers one set of DAOs that share a database and an identity-scope setting. The
 * constructor copies each DAO configuration from the DaoMaster map, so identity caches belong to
 * this session and are not shared with other sessions. It then builds the DAOs on those copies and
 * registers each DAO under its entity class so AbstractDaoSession's generic methods can find it.
 * clear empties every cache and leaves the database untouched.
 */
package com.zalrolio.common.dao.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master configurations; each one carries this session's identity
     * scope.
     */
    private final DaoConfig broadcastDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig chatSessionDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig friendReqDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupReqDaoConfig;
    private final DaoConfig myGroupDaoConfig;

    private final BroadcastDao broadcastDao;
    private final ChatMessageDao chatMessageDao;
    private final ChatSessionDao chatSessionDao;
    private final FriendDao friendDao;
    private final FriendReqDao friendReqDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupReqDao groupReqDao;
    private final MyGroupDao myGroupDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for every DAO class used here, as DaoMaster's constructor
        // provides; a missing entry makes get return null and the clone call throw. Cloning before
        // initIdentityScope keeps the cache off the master's shared configuration.
        broadcastDaoConfig = daoConfigMap.get(BroadcastDao.class).clone();
        broadcastDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        chatSessionDaoConfig = daoConfigMap.get(ChatSessionDao.class).clone();
        chatSessionDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        friendReqDaoConfig = daoConfigMap.get(FriendReqDao.class).clone();
        friendReqDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupReqDaoConfig = daoConfigMap.get(GroupReqDao.class).clone();
        groupReqDaoConfig.initIdentityScope(type);

        myGroupDaoConfig = daoConfigMap.get(MyGroupDao.class).clone();
        myGroupDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every configuration has been cloned and scoped, because
        // each DAO takes its identity scope from the configuration it receives.
        broadcastDao = new BroadcastDao(broadcastDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        chatSessionDao = new ChatSessionDao(chatSessionDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        friendReqDao = new FriendReqDao(friendReqDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupReqDao = new GroupReqDao(groupReqDaoConfig, this);
        myGroupDao = new MyGroupDao(myGroupDaoConfig, this);

        // Maps each entity class to its DAO, so a call such as insert(entity) on the session picks
        // the right DAO.
        registerDao(Broadcast.class, broadcastDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(ChatSession.class, chatSessionDao);
        registerDao(Friend.class, friendDao);
        registerDao(FriendReq.class, friendReqDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(GroupReq.class, groupReqDao);
        registerDao(MyGroup.class, myGroupDao);
    }
    
    /**
     * Empties the cached objects in all eight scopes. Later loads read rows again from the
     * database, so objects obtained before the call are no longer the ones the session hands out.
     */
    public void clear() {
        broadcastDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        chatSessionDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        friendReqDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupReqDaoConfig.clearIdentityScope();
        myGroupDaoConfig.clearIdentityScope();
    }

    public BroadcastDao getBroadcastDao() {
        return broadcastDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    /**
     * Returns the same DAO instance on every call for the life of this session.
     */
    public ChatSessionDao getChatSessionDao() {
        return chatSessionDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public FriendReqDao getFriendReqDao() {
        return friendReqDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupReqDao getGroupReqDao() {
        return groupReqDao;
    }

    public MyGroupDao getMyGroupDao() {
        return myGroupDao;
    }

}
