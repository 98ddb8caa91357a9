/*
 * Maps Broadcast objects to the five-column BROADCAST table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the bindValues overloads copy an entity into a
 * prepared statement, and readKey and the readEntity overloads copy a cursor row back. Fields are
 * addressed by position, so Properties ordinal n, CREATE TABLE column n, bind index n + 1 and
 * cursor offset + n must name the same field; adding or reordering a column means changing all of
 * them together.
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
 * DAO for table "BROADCAST".
*/
public class BroadcastDao extends AbstractDao<Broadcast, Long> {

    public static final String TABLENAME = "BROADCAST";

    /**
     * Properties of entity Broadcast.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag, and it maps to column _id, not id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserIds = new Property(1, String.class, "userIds", false, "userIds");
        public final static Property UserNames = new Property(2, String.class, "userNames", false, "userNames");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
        public final static Property LastMessageTime = new Property(4, Long.class, "lastMessageTime", false, "lastMessageTime");
    }


    public BroadcastDao(DaoConfig config) {
        super(config);
    }
    
    public BroadcastDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert that leaves it
        // NULL gets the next row id; with ifNotExists true the statement reads CREATE TABLE IF NOT
        // EXISTS "BROADCAST" (...).
        db.execSQL("CREATE TABLE " + constraint + "\"BROADCAST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"userIds\" TEXT," + // 1: userIds
                "\"userNames\" TEXT," + // 2: userNames
                "\"content\" TEXT," + // 3: content
                "\"lastMessageTime\" INTEGER);"); // 4: lastMessageTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROADCAST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Broadcast entity) {
        // Statements are reused, so old bindings are cleared first; each null field below is then
        // skipped and stays bound as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based and one above the Properties ordinal: id is ordinal 0 and
            // index 1, lastMessageTime ordinal 4 and index 5.
            stmt.bindLong(1, id);
        }
 
        String userIds = entity.getUserIds();
        if (userIds != null) {
            stmt.bindString(2, userIds);
        }
 
        String userNames = entity.getUserNames();
        if (userNames != null) {
            stmt.bindString(3, userNames);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long lastMessageTime = entity.getLastMessageTime();
        if (lastMessageTime != null) {
            stmt.bindLong(5, lastMessageTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Broadcast entity) {
        // Same binding as the DatabaseStatement overload, for Android's own SQLiteStatement; both
        // must bind the same fields at the same indices, or one write path would put values in the
        // wrong columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userIds = entity.getUserIds();
        if (userIds != null) {
            stmt.bindString(2, userIds);
        }
 
        String userNames = entity.getUserNames();
        if (userNames != null) {
            stmt.bindString(3, userNames);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long lastMessageTime = entity.getLastMessageTime();
        if (lastMessageTime != null) {
            stmt.bindLong(5, lastMessageTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, nonzero when they follow
        // other columns; the isNull check keeps a NULL id as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Broadcast readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the column order; with offset 0,
        // column 4 becomes lastMessageTime.
        Broadcast entity = new Broadcast( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userIds
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userNames
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // lastMessageTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Broadcast entity, int offset) {
        // Overwrites every field of the existing instance, nulls included, so no value from before
        // the call survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserNames(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastMessageTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Broadcast entity, long rowId) {
        // rowId is the id SQLite assigned; writing it back lets the same object be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Broadcast entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Broadcast entity) {
        // save() uses this: a null id means insert, any id means update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
