/*
 * Maps ChatMessage objects to the nineteen-column CHAT_MESSAGE table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, two bindValues overloads copy an entity into a
 * prepared statement, and readKey and two readEntity overloads copy a cursor row back. Every field
 * is addressed by position, so Properties ordinal n, CREATE TABLE column n, statement index n + 1
 * and cursor offset + n must stay aligned. Wrapper and String fields go to nullable columns and
 * are bound only when non-null, while the five primitive fields sit in NOT NULL columns and are
 * always bound. The id column is the key, and SQLite fills it on insert when it is left NULL.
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
 * DAO for table "CHAT_MESSAGE".
*/
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    /**
     * Same name as in the CREATE TABLE and DROP TABLE statements below.
     */
    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id alone carries the primary-key flag and maps to column _id; every other column has its
         * field's name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, Long.class, "msgId", false, "msgId");
        public final static Property SessionId = new Property(2, Long.class, "sessionId", false, "sessionId");
        public final static Property GroupId = new Property(3, Long.class, "groupId", false, "groupId");
        public final static Property ImId = new Property(4, Long.class, "imId", false, "imId");
        public final static Property BroadcastId = new Property(5, Long.class, "broadcastId", false, "broadcastId");
        /**
         * int.class marks a primitive field: its column is NOT NULL and readEntity reads it
         * without an isNull check.
         */
        public final static Property MsgType = new Property(6, int.class, "msgType", false, "msgType");
        public final static Property Content = new Property(7, String.class, "content", false, "content");
        public final static Property ImageLocal = new Property(8, String.class, "imageLocal", false, "imageLocal");
        public final static Property ImageUrl = new Property(9, String.class, "imageUrl", false, "imageUrl");
        public final static Property VoicePath = new Property(10, String.class, "voicePath", false, "voicePath");
        public final static Property VoiceUrl = new Property(11, String.class, "voiceUrl", false, "voiceUrl");
        /**
         * Pairs with a REAL column; the float goes in through bindDouble, so 1.5f is stored as
         * 1.5.
         */
        public final static Property VoiceTime = new Property(12, float.class, "voiceTime", false, "voiceTime");
        public final static Property Time = new Property(13, Long.class, "time", false, "time");
        public final static Property SendState = new Property(14, int.class, "sendState", false, "sendState");
        /**
         * Stored as INTEGER 1 or 0.
         */
        public final static Property IsRead = new Property(15, boolean.class, "isRead", false, "isRead");
        public final static Property IsStar = new Property(16, int.class, "isStar", false, "isStar");
        public final static Property QuoteId = new Property(17, Long.class, "quoteId", false, "quoteId");
        public final static Property ReferTo = new Property(18, String.class, "referTo", false, "referTo");
    }


    /**
     * Without a DaoSession; the two-argument form also hands the session to AbstractDao.
     */
    public ChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five primitive fields get NOT NULL, and _id INTEGER PRIMARY KEY aliases SQLite's
        // rowid; with ifNotExists false the statement is a plain CREATE TABLE and fails if the
        // table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"msgId\" INTEGER," + // 1: msgId
                "\"sessionId\" INTEGER," + // 2: sessionId
                "\"groupId\" INTEGER," + // 3: groupId
                "\"imId\" INTEGER," + // 4: imId
                "\"broadcastId\" INTEGER," + // 5: broadcastId
                "\"msgType\" INTEGER NOT NULL ," + // 6: msgType
                "\"content\" TEXT," + // 7: content
                "\"imageLocal\" TEXT," + // 8: imageLocal
                "\"imageUrl\" TEXT," + // 9: imageUrl
                "\"voicePath\" TEXT," + // 10: voicePath
                "\"voiceUrl\" TEXT," + // 11: voiceUrl
                "\"voiceTime\" REAL NOT NULL ," + // 12: voiceTime
                "\"time\" INTEGER," + // 13: time
                "\"sendState\" INTEGER NOT NULL ," + // 14: sendState
                "\"isRead\" INTEGER NOT NULL ," + // 15: isRead
                "\"isStar\" INTEGER NOT NULL ," + // 16: isStar
                "\"quoteId\" INTEGER," + // 17: quoteId
                "\"referTo\" TEXT);"); // 18: referTo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // Cleared first because statements are reused; a null field is then skipped and stays
        // bound as NULL rather than carrying the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Indices are 1-based, index = Properties ordinal + 1: id (ordinal 0) is 1 and referTo
            // (ordinal 18) is 19.
            stmt.bindLong(1, id);
        }
 
        Long msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(2, msgId);
        }
 
        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(3, sessionId);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(4, groupId);
        }
 
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(5, imId);
        }
 
        Long broadcastId = entity.getBroadcastId();
        if (broadcastId != null) {
            stmt.bindLong(6, broadcastId);
        }
 
        // Primitive, so it is bound without a null check; this fills the NOT NULL column even for
        // a fresh ChatMessage, where the value is 0.
        stmt.bindLong(7, entity.getMsgType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String imageLocal = entity.getImageLocal();
        if (imageLocal != null) {
            stmt.bindString(9, imageLocal);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(10, imageUrl);
        }
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(11, voicePath);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(12, voiceUrl);
        }
 
        // The float is widened to double for the REAL column; 2.5f binds as 2.5.
        stmt.bindDouble(13, entity.getVoiceTime());
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(14, time);
        }
 
        stmt.bindLong(15, entity.getSendState());
 
        // Booleans become 1L or 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(16, entity.getIsRead() ? 1L: 0L);
 
        stmt.bindLong(17, entity.getIsStar());
 
        Long quoteId = entity.getQuoteId();
        if (quoteId != null) {
            stmt.bindLong(18, quoteId);
        }
 
        String referTo = entity.getReferTo();
        if (referTo != null) {
            stmt.bindString(19, referTo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the two must
        // bind the same fields at the same indices, or rows written through one path read back
        // with values in the wrong fields.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(2, msgId);
        }
 
        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(3, sessionId);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(4, groupId);
        }
 
        Long imId = entity.getImId();
        if (imId != null) {
            stmt.bindLong(5, imId);
        }
 
        Long broadcastId = entity.getBroadcastId();
        if (broadcastId != null) {
            stmt.bindLong(6, broadcastId);
        }
 
        stmt.bindLong(7, entity.getMsgType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String imageLocal = entity.getImageLocal();
        if (imageLocal != null) {
            stmt.bindString(9, imageLocal);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(10, imageUrl);
        }
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(11, voicePath);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(12, voiceUrl);
        }
 
        stmt.bindDouble(13, entity.getVoiceTime());
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(14, time);
        }
 
        stmt.bindLong(15, entity.getSendState());
 
        stmt.bindLong(16, entity.getIsRead() ? 1L: 0L);
 
        stmt.bindLong(17, entity.getIsStar());
 
        Long quoteId = entity.getQuoteId();
        if (quoteId != null) {
            stmt.bindLong(18, quoteId);
        }
 
        String referTo = entity.getReferTo();
        if (referTo != null) {
            stmt.bindString(19, referTo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, nonzero when it follows other
        // columns; the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which equals the column order; at offset 0,
        // column 13 becomes time and column 18 referTo.
        ChatMessage entity = new ChatMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // sessionId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // groupId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // imId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // broadcastId
            cursor.getInt(offset + 6), // msgType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageLocal
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imageUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voicePath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voiceUrl
            cursor.getFloat(offset + 12), // voiceTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // time
            cursor.getInt(offset + 14), // sendState
            cursor.getShort(offset + 15) != 0, // isRead
            cursor.getInt(offset + 16), // isStar
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // quoteId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // referTo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Refills an existing instance field by field, nulls included, so nothing of its earlier
        // stored state remains; check, loading and play are not columns and are left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSessionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setImId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setBroadcastId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Read without isNull because the column is NOT NULL.
        entity.setMsgType(cursor.getInt(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageLocal(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoicePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoiceUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVoiceTime(cursor.getFloat(offset + 12));
        entity.setTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setSendState(cursor.getInt(offset + 14));
        // getShort(...) != 0 maps the 1 written by bindValues to true and 0 to false.
        entity.setIsRead(cursor.getShort(offset + 15) != 0);
        entity.setIsStar(cursor.getInt(offset + 16));
        entity.setQuoteId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setReferTo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete on the
        // same object targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatMessage entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // save() checks this: a null id means insert, any id means update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets insert hand the new row id to updateKeyAfterInsert.
        return true;
    }
    
}
