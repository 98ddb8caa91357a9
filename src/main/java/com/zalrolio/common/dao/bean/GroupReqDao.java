/*
 * Maps GroupReq objects to rows of the GROUP_REQ table for greenDAO. Thirteen columns share one
 * order across the Property ordinals, the CREATE TABLE statement, the bind positions (ordinal plus
 * one) and the cursor offsets, so they must change together. Object fields may be NULL in the
 * table, while the three primitive fields are NOT NULL columns bound and read without null checks.
 * The key is the entity's reqId, written into "_id", so a request keeps the id it arrived with and
 * a null reqId gets a rowid from SQLite on insert.
 */
package com.zalrolio.common.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_REQ".
*/
public class GroupReqDao extends AbstractDao<GroupReq, Long> {

    public static final String TABLENAME = "GROUP_REQ";

    /**
     * Properties of entity GroupReq.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * reqId becomes "_id", an INTEGER PRIMARY KEY and so the SQLite rowid. A second plain
         * insert with the same reqId violates that key.
         */
        public final static Property ReqId = new Property(0, Long.class, "reqId", true, "_id");
        public final static Property GroupId = new Property(1, Long.class, "groupId", false, "groupId");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "groupName");
        public final static Property GroupAvatar = new Property(3, String.class, "groupAvatar", false, "groupAvatar");
        public final static Property ImId = new Property(4, Long.class, "imId", false, "imId");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "nickname");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "avatar");
        /**
         * Primitive long, matching the NOT NULL column, so an unset value is stored as 0.
         */
        public final static Property InviteId = new Property(7, long.class, "inviteId", false, "inviteId");
        /**
         * Declared int; it is bound through bindLong, which widens it, and read back with getInt.
         */
        public final static Property JoinType = new Property(8, int.class, "joinType", false, "joinType");
        public final static Property Message = new Property(9, String.class, "message", false, "message");
        public final static Property Status = new Property(10, String.class, "status", false, "status");
        /**
         * Boxed Long, so unlike the primitive columns it can be NULL.
         */
        public final static Property RequestAt = new Property(11, Long.class, "requestAt", false, "requestAt");
        public final static Property IsRead = new Property(12, int.class, "isRead", false, "isRead");
    }


    public GroupReqDao(DaoConfig config) {
        super(config);
    }
    
    public GroupReqDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op on an existing table. No index is created
        // beyond the primary key, so lookups by groupId or imId scan the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_REQ\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: reqId
                "\"groupId\" INTEGER," + // 1: groupId
                "\"groupName\" TEXT," + // 2: groupName
                "\"groupAvatar\" TEXT," + // 3: groupAvatar
                "\"imId\" INTEGER," + // 4: imId
                "\"nickname\" TEXT," + // 5: nickname
                "\"avatar\" TEXT," + // 6: avatar
                "\"inviteId\" INTEGER NOT NULL ," + // 7: inviteId
                "\"joinType\" INTEGER NOT NULL ," + // 8: joinType
                "\"message\" TEXT," + // 9: message
                "\"status\" TEXT," + // 10: status
                "\"requestAt\" INTEGER," + // 11: requestAt
                "\"isRead\" INTEGER NOT NULL );"); // 12: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_REQ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupReq entity) {
        // Statements are reused, and null fields below are left unbound. Clearing first makes them
        // NULL instead of carrying over values from the previous entity.
        stmt.clearBindings();
 
        // With reqId null, parameter 1 stays NULL and SQLite assigns the key on insert.
        Long reqId = entity.getReqId();
        if (reqId != null) {
            stmt.bindLong(1, reqId);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(4, groupAvatar);
        }
 
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(5, imId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        // The primitive fields at 8, 9 and 13 are bound unconditionally; the NOT NULL columns
        // would reject a missing value.
        stmt.bindLong(8, entity.getInviteId());
 
        stmt.bindLong(9, entity.getJoinType());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(10, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        // A null requestAt stays NULL in the row, and readEntity turns it back into null.
        Long requestAt = entity.getRequestAt();
        if (requestAt != null) {
            stmt.bindLong(12, requestAt);
        }
 
        stmt.bindLong(13, entity.getIsRead());
    }

    /**
     * Same binding as the DatabaseStatement version for the platform statement type; both must
     * gain any new column in the same position.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupReq entity) {
        stmt.clearBindings();
 
        Long reqId = entity.getReqId();
        if (reqId != null) {
            stmt.bindLong(1, reqId);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(4, groupAvatar);
        }
 
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(5, imId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        stmt.bindLong(8, entity.getInviteId());
 
        stmt.bindLong(9, entity.getJoinType());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(10, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        Long requestAt = entity.getRequestAt();
        if (requestAt != null) {
            stmt.bindLong(12, requestAt);
        }
 
        stmt.bindLong(13, entity.getIsRead());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; the key sits at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupReq readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order of GroupReq, which equals the column order.
        // Positions 7, 8 and 12 are read directly as primitives because their columns are NOT
        // NULL.
        GroupReq entity = new GroupReq( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // reqId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupAvatar
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // imId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.getLong(offset + 7), // inviteId
            cursor.getInt(offset + 8), // joinType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // message
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // requestAt
            cursor.getInt(offset + 12) // isRead
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupReq entity, int offset) {
        // Refills an existing entity from the same columns, using setters instead of the
        // constructor.
        entity.setReqId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read without a null check, like joinType and isRead, because the column is NOT NULL.
        entity.setInviteId(cursor.getLong(offset + 7));
        entity.setJoinType(cursor.getInt(offset + 8));
        entity.setMessage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRequestAt(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIsRead(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupReq entity, long rowId) {
        // When reqId was bound, rowId equals it, so the entity keeps its server id. When reqId was
        // null, for example on a first insert into an empty table, rowId is 1 and reqId becomes 1.
        entity.setReqId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupReq entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getReqId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupReq entity) {
        // Needs a non-null entity; a request with reqId null counts as having no key yet.
        return entity.getReqId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be rewritten by update.
        return true;
    }
    
}
