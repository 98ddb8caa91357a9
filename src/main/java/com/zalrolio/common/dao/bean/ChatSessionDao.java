/*
 * Maps ChatSession objects to rows of the CHAT_SESSION SQLite table for greenDAO's AbstractDao,
 * which drives inserts, updates, loads and queries through the methods here. The column layout is
 * written out in several places that must stay in step: the Properties ordinals, the column order
 * in createTable, the bind positions in both bindValues overloads (ordinal plus one, because SQL
 * parameters are 1-based), and the cursor columns in the readEntity methods (offset plus ordinal).
 * Writes pass an entity through bindValues. Reads build or refill an entity with readEntity. After
 * an insert, updateKeyAfterInsert copies the new row id into sessionId.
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
 * DAO for table "CHAT_SESSION".
*/
public class ChatSessionDao extends AbstractDao<ChatSession, Long> {

    /**
     * Table name for queries; it has to match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_SESSION";

    /**
     * Properties of entity ChatSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that fixes the cursor column and, plus one, the bind
         * position. Only SessionId is flagged as the primary key, and it maps to the _id column
         * rather than a column named sessionId.
         */
        public final static Property SessionId = new Property(0, Long.class, "sessionId", true, "_id");
        public final static Property SessionType = new Property(1, String.class, "sessionType", false, "sessionType");
        public final static Property Title = new Property(2, String.class, "title", false, "title");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
        public final static Property ImId = new Property(4, Long.class, "imId", false, "imId");
        /**
         * IsDelete, IsDisturb and IsTempSession are Java booleans that bindValues stores as
         * INTEGER 1 or 0.
         */
        public final static Property IsDelete = new Property(5, boolean.class, "isDelete", false, "isDelete");
        public final static Property IsDisturb = new Property(6, boolean.class, "isDisturb", false, "isDisturb");
        public final static Property IsTempSession = new Property(7, boolean.class, "isTempSession", false, "isTempSession");
        public final static Property LastMessageTime = new Property(8, Long.class, "lastMessageTime", false, "lastMessageTime");
        /**
         * LastMsgId and MsgId are primitive long, so their columns are NOT NULL and an unset field
         * is written as 0.
         */
        public final static Property LastMsgId = new Property(9, long.class, "lastMsgId", false, "lastMsgId");
        public final static Property MessageId = new Property(10, String.class, "messageId", false, "messageId");
        public final static Property MsgId = new Property(11, long.class, "msgId", false, "msgId");
        public final static Property Remark = new Property(12, String.class, "remark", false, "remark");
        /**
         * Remark1, ReqId and UnReadNum are primitive int with NOT NULL columns, unlike the
         * nullable Long and String properties around them.
         */
        public final static Property Remark1 = new Property(13, int.class, "remark1", false, "remark1");
        public final static Property ReqId = new Property(14, int.class, "reqId", false, "reqId");
        public final static Property SetTopTime = new Property(15, Long.class, "setTopTime", false, "setTopTime");
        public final static Property SetTempTopTime = new Property(16, Long.class, "setTempTopTime", false, "setTempTopTime");
        public final static Property UnReadNum = new Property(17, int.class, "unReadNum", false, "unReadNum");
    }


    /**
     * Constructor without a session; DaoSession uses the two-argument form below so the DAO is
     * tied to it.
     */
    public ChatSessionDao(DaoConfig config) {
        super(config);
    }
    
    public ChatSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, an existing table makes execSQL fail. "_id" INTEGER PRIMARY KEY makes sessionId
        // an alias of SQLite's rowid, so a row inserted with a null sessionId gets a generated id.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_SESSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: sessionId
                "\"sessionType\" TEXT," + // 1: sessionType
                "\"title\" TEXT," + // 2: title
                "\"content\" TEXT," + // 3: content
                "\"imId\" INTEGER," + // 4: imId
                "\"isDelete\" INTEGER NOT NULL ," + // 5: isDelete
                "\"isDisturb\" INTEGER NOT NULL ," + // 6: isDisturb
                "\"isTempSession\" INTEGER NOT NULL ," + // 7: isTempSession
                "\"lastMessageTime\" INTEGER," + // 8: lastMessageTime
                "\"lastMsgId\" INTEGER NOT NULL ," + // 9: lastMsgId
                "\"messageId\" TEXT," + // 10: messageId
                "\"msgId\" INTEGER NOT NULL ," + // 11: msgId
                "\"remark\" TEXT," + // 12: remark
                "\"remark1\" INTEGER NOT NULL ," + // 13: remark1
                "\"reqId\" INTEGER NOT NULL ," + // 14: reqId
                "\"setTopTime\" INTEGER," + // 15: setTopTime
                "\"setTempTopTime\" INTEGER," + // 16: setTempTopTime
                "\"unReadNum\" INTEGER NOT NULL );"); // 17: unReadNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_SESSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatSession entity) {
        // The statement can be reused for many entities. Clearing resets every parameter to NULL,
        // so a null field skipped below is stored as NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // Leaving parameter 1 NULL on insert lets SQLite assign the rowid, which
        // updateKeyAfterInsert then writes back.
        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(1, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(2, sessionType);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(5, imId);
        }
 
        // Booleans become 1L or 0L; for example, isDelete true binds 1 at position 6, which is
        // ordinal 5 plus one.
        stmt.bindLong(6, entity.getIsDelete() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getIsDisturb() ? 1L: 0L);
 
        stmt.bindLong(8, entity.getIsTempSession() ? 1L: 0L);
 
        Long lastMessageTime = entity.getLastMessageTime();
        if (lastMessageTime != null) {
            stmt.bindLong(9, lastMessageTime);
        }
 
        // Primitive fields are bound without a null check, to match their NOT NULL columns.
        stmt.bindLong(10, entity.getLastMsgId());
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(11, messageId);
        }
 
        stmt.bindLong(12, entity.getMsgId());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        stmt.bindLong(14, entity.getRemark1());
 
        stmt.bindLong(15, entity.getReqId());
 
        Long setTopTime = entity.getSetTopTime();
        if (setTopTime != null) {
            stmt.bindLong(16, setTopTime);
        }
 
        Long setTempTopTime = entity.getSetTempTopTime();
        if (setTempTopTime != null) {
            stmt.bindLong(17, setTempTopTime);
        }
 
        // Position 18 is the last parameter, for ordinal 17, matching the 18 columns in
        // createTable.
        stmt.bindLong(18, entity.getUnReadNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatSession entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; a
        // column change has to be made in both.
        stmt.clearBindings();
 
        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(1, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(2, sessionType);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(5, imId);
        }
 
        stmt.bindLong(6, entity.getIsDelete() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getIsDisturb() ? 1L: 0L);
 
        stmt.bindLong(8, entity.getIsTempSession() ? 1L: 0L);
 
        Long lastMessageTime = entity.getLastMessageTime();
        if (lastMessageTime != null) {
            stmt.bindLong(9, lastMessageTime);
        }
 
        stmt.bindLong(10, entity.getLastMsgId());
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(11, messageId);
        }
 
        stmt.bindLong(12, entity.getMsgId());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        stmt.bindLong(14, entity.getRemark1());
 
        stmt.bindLong(15, entity.getReqId());
 
        Long setTopTime = entity.getSetTopTime();
        if (setTopTime != null) {
            stmt.bindLong(16, setTopTime);
        }
 
        Long setTempTopTime = entity.getSetTempTopTime();
        if (setTempTopTime != null) {
            stmt.bindLong(17, setTempTopTime);
        }
 
        stmt.bindLong(18, entity.getUnReadNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key. offset lets the caller place this table's columns anywhere in the
        // row; with offset 0 the key is column 0, and SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatSession readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row, reading column offset + i for ordinal i; with offset
        // 0, unReadNum comes from column 17. Nullable columns go through isNull so they return
        // null rather than 0, and the arguments follow the constructor's parameter order.
        ChatSession entity = new ChatSession( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sessionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // imId
            cursor.getShort(offset + 5) != 0, // isDelete
            cursor.getShort(offset + 6) != 0, // isDisturb
            cursor.getShort(offset + 7) != 0, // isTempSession
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // lastMessageTime
            cursor.getLong(offset + 9), // lastMsgId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // messageId
            cursor.getLong(offset + 11), // msgId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.getInt(offset + 13), // remark1
            cursor.getInt(offset + 14), // reqId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // setTopTime
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // setTempTopTime
            cursor.getInt(offset + 17) // unReadNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatSession entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same column mapping
        // as the constructor form, so an object already held can be refreshed in place.
        entity.setSessionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // Any non-zero stored value reads as true, so the 1 written by bindValues comes back as
        // true.
        entity.setIsDelete(cursor.getShort(offset + 5) != 0);
        entity.setIsDisturb(cursor.getShort(offset + 6) != 0);
        entity.setIsTempSession(cursor.getShort(offset + 7) != 0);
        entity.setLastMessageTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLastMsgId(cursor.getLong(offset + 9));
        entity.setMessageId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsgId(cursor.getLong(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRemark1(cursor.getInt(offset + 13));
        entity.setReqId(cursor.getInt(offset + 14));
        entity.setSetTopTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setSetTempTopTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setUnReadNum(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatSession entity, long rowId) {
        // rowId is the SQLite rowid of the new row. Because _id aliases it, rowId equals the
        // sessionId given for the insert; when sessionId was null, rowId is the id SQLite chose.
        entity.setSessionId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatSession entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getSessionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatSession entity) {
        // True once sessionId is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getSessionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity, with values bound
        // through bindValues.
        return true;
    }
    
}
