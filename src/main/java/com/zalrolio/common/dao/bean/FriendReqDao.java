/*
 * Maps FriendReq objects to rows of the FRIEND_REQ SQLite table through greenDAO's AbstractDao,
 * which calls these methods for inserts, updates, loads and queries. The key is the other user's
 * imId, stored in _id, so one row stands for one user. The column list lives in the Properties
 * ordinals, in createTable and in the bind and read methods, which must agree: ordinal i is cursor
 * column offset + i and bind position i + 1. Every column except isRead is nullable, and isRead is
 * the only one bound and read without a null check.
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
 * DAO for table "FRIEND_REQ".
*/
public class FriendReqDao extends AbstractDao<FriendReq, Long> {

    /**
     * Table name for queries; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_REQ";

    /**
     * Properties of entity FriendReq.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ImId is the primary key but maps to the _id column, so a condition on ImId compares _id.
         */
        public final static Property ImId = new Property(0, Long.class, "imId", true, "_id");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "nickname");
        public final static Property AvatarUrl = new Property(2, String.class, "avatarUrl", false, "avatarUrl");
        public final static Property Message = new Property(3, String.class, "message", false, "message");
        public final static Property Status = new Property(4, String.class, "status", false, "status");
        public final static Property RequestAt = new Property(5, Long.class, "requestAt", false, "requestAt");
        /**
         * IsRead is the only primitive property and the only column created NOT NULL.
         */
        public final static Property IsRead = new Property(6, int.class, "isRead", false, "isRead");
        public final static Property AddBy = new Property(7, String.class, "addBy", false, "addBy");
        /**
         * ReqId is a nullable Long column, distinct from the primary key.
         */
        public final static Property ReqId = new Property(8, Long.class, "reqId", false, "reqId");
    }


    public FriendReqDao(DaoConfig config) {
        super(config);
    }
    
    public FriendReqDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nine columns in ordinal order. "_id" INTEGER PRIMARY KEY aliases the rowid, so an imId
        // given on insert becomes the row id. With ifNotExists false, an existing table makes
        // execSQL fail.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_REQ\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: imId
                "\"nickname\" TEXT," + // 1: nickname
                "\"avatarUrl\" TEXT," + // 2: avatarUrl
                "\"message\" TEXT," + // 3: message
                "\"status\" TEXT," + // 4: status
                "\"requestAt\" INTEGER," + // 5: requestAt
                "\"isRead\" INTEGER NOT NULL ," + // 6: isRead
                "\"addBy\" TEXT," + // 7: addBy
                "\"reqId\" INTEGER);"); // 8: reqId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing FRIEND_REQ table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_REQ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendReq entity) {
        // Resets every parameter to NULL so that a null field skipped below does not keep the
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        // A null imId leaves position 1 NULL, so SQLite picks the key on insert and
        // updateKeyAfterInsert then stores it in imId.
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(1, imId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(3, avatarUrl);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        Long requestAt = entity.getRequestAt();
        if (requestAt != null) {
            stmt.bindLong(6, requestAt);
        }
 
        // isRead is bound without a null check, to match its NOT NULL column; an unset field goes
        // in as 0.
        stmt.bindLong(7, entity.getIsRead());
 
        String addBy = entity.getAddBy();
        if (addBy != null) {
            stmt.bindString(8, addBy);
        }
 
        // reqId is the last parameter, at position 9 for ordinal 8, and it stays NULL when the
        // field is null.
        Long reqId = entity.getReqId();
        if (reqId != null) {
            stmt.bindLong(9, reqId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendReq entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both
        // have to change together.
        stmt.clearBindings();
 
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(1, imId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(3, avatarUrl);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        Long requestAt = entity.getRequestAt();
        if (requestAt != null) {
            stmt.bindLong(6, requestAt);
        }
 
        stmt.bindLong(7, entity.getIsRead());
 
        String addBy = entity.getAddBy();
        if (addBy != null) {
            stmt.bindString(8, addBy);
        }
 
        Long reqId = entity.getReqId();
        if (reqId != null) {
            stmt.bindLong(9, reqId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from column offset, returning null when it holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FriendReq readEntity(Cursor cursor, int offset) {
        // Builds a FriendReq from one row; with offset 0, status is column 4 and reqId is column
        // 8. Every column except isRead goes through isNull, so SQL NULL becomes a Java null.
        FriendReq entity = new FriendReq( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // imId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatarUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // requestAt
            cursor.getInt(offset + 6), // isRead
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // addBy
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // reqId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendReq entity, int offset) {
        // Refills an existing object with the same column mapping as the constructor form, so a
        // held instance can be refreshed in place.
        entity.setImId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatarUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRequestAt(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIsRead(cursor.getInt(offset + 6));
        entity.setAddBy(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReqId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FriendReq entity, long rowId) {
        // With an explicit imId, for example 42, SQLite stores rowid 42, so this write leaves the
        // key unchanged; only a null imId gets a new value here.
        entity.setImId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FriendReq entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getImId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendReq entity) {
        // True once imId is set, either by the caller or after an insert.
        return entity.getImId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update statements for FriendReq, with values bound through
        // bindValues.
        return true;
    }
    
}
