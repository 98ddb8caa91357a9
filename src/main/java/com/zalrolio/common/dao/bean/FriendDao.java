/*
 * Maps Friend objects to rows of the FRIEND SQLite table through greenDAO's AbstractDao, which
 * drives inserts, updates, loads and queries through the methods here. The column list appears in
 * the Properties ordinals, in createTable and in the bind and read methods, and these must agree:
 * ordinal i is cursor column offset + i and bind position i + 1. Writes pass an entity through
 * bindValues, and reads build or refill one with readEntity. After an insert, updateKeyAfterInsert
 * stores the row id in id. The key and the four text fields are nullable; the three int fields are
 * NOT NULL.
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
 * DAO for table "FRIEND".
*/
public class FriendDao extends AbstractDao<Friend, Long> {

    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key but maps to the _id column, so a condition built from this
         * property compares _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "nickname");
        public final static Property Phone = new Property(2, String.class, "phone", false, "phone");
        public final static Property Memo = new Property(3, String.class, "memo", false, "memo");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "avatar");
        /**
         * IsBlacked, Remark1 and BeDeleted are primitive ints, so conditions on them compare plain
         * integers, for example BeDeleted equal to 1.
         */
        public final static Property IsBlacked = new Property(5, int.class, "isBlacked", false, "isBlacked");
        public final static Property Remark1 = new Property(6, int.class, "remark1", false, "remark1");
        public final static Property BeDeleted = new Property(7, int.class, "beDeleted", false, "beDeleted");
    }


    public FriendDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid. A friend inserted with an id keeps it,
        // and one inserted with a null id gets a generated value. With ifNotExists false, execSQL
        // fails if FRIEND already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"nickname\" TEXT," + // 1: nickname
                "\"phone\" TEXT," + // 2: phone
                "\"memo\" TEXT," + // 3: memo
                "\"avatar\" TEXT," + // 4: avatar
                "\"isBlacked\" INTEGER NOT NULL ," + // 5: isBlacked
                "\"remark1\" INTEGER NOT NULL ," + // 6: remark1
                "\"beDeleted\" INTEGER NOT NULL );"); // 7: beDeleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a FRIEND table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // Clears any values left from an earlier entity, so a null text field skipped below is
        // stored as NULL.
        stmt.clearBindings();
 
        // Leaving position 1 NULL lets SQLite choose the id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(4, memo);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        // The int fields are bound without a null check; for example, beDeleted 1 goes to position
        // 8, the last parameter.
        stmt.bindLong(6, entity.getIsBlacked());
 
        stmt.bindLong(7, entity.getRemark1());
 
        stmt.bindLong(8, entity.getBeDeleted());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // have to change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(4, memo);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        stmt.bindLong(6, entity.getIsBlacked());
 
        stmt.bindLong(7, entity.getRemark1());
 
        stmt.bindLong(8, entity.getBeDeleted());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from column offset; returns null when that column holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Constructs a Friend from one row; with offset 0, nickname is column 1 and beDeleted is
        // column 7. Text and key columns are null-checked, and the int columns are read directly.
        Friend entity = new Friend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.getInt(offset + 5), // isBlacked
            cursor.getInt(offset + 6), // remark1
            cursor.getInt(offset + 7) // beDeleted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Overwrites every stored field of the given object from the row, which lets an object
        // already held be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsBlacked(cursor.getInt(offset + 5));
        entity.setRemark1(cursor.getInt(offset + 6));
        entity.setBeDeleted(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Friend entity, long rowId) {
        // rowId equals the id supplied for the insert when there was one, because _id is the
        // rowid; a contact inserted with id 42 keeps 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Friend entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update statements for Friend, with values bound through
        // bindValues.
        return true;
    }
    
}
