/*
 * Maps MyGroup objects to the MY_GROUP SQLite table through greenDAO's AbstractDao, keyed by the
 * Long id stored in column _id. Each field has one fixed index: it is the Property ordinal, the
 * column position in createTable, the bind position minus one in bindValues, and the cursor offset
 * added in readEntity. All four places must stay in step, or values land in the wrong column.
 * greenDAO calls bindValues when writing, readEntity and readKey when loading, and
 * updateKeyAfterInsert to copy the new row id back onto the object.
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
 * DAO for table "MY_GROUP".
*/
public class MyGroupDao extends AbstractDao<MyGroup, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out rather than using this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "MY_GROUP";

    /**
     * Properties of entity MyGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; the Java name id maps to the column _id, and
         * ordinal 0 is both cursor offset 0 and bind position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property GroupHead = new Property(2, String.class, "groupHead", false, "groupHead");
        public final static Property Desc = new Property(3, String.class, "desc", false, "desc");
        /**
         * Properties typed int.class line up with the NOT NULL columns in createTable and are read
         * with getInt without a null check; the Long and String ones are nullable.
         */
        public final static Property Amount = new Property(4, int.class, "amount", false, "amount");
        public final static Property OwnerId = new Property(5, Long.class, "ownerId", false, "ownerId");
        public final static Property CreatorId = new Property(6, Long.class, "creatorId", false, "creatorId");
        public final static Property MemberHash = new Property(7, String.class, "memberHash", false, "memberHash");
        public final static Property IsDisturb = new Property(8, int.class, "isDisturb", false, "isDisturb");
        public final static Property SetTopTime = new Property(9, Long.class, "setTopTime", false, "setTopTime");
        public final static Property Notice = new Property(10, String.class, "notice", false, "notice");
        public final static Property NoticeTime = new Property(11, Long.class, "noticeTime", false, "noticeTime");
        public final static Property CanInvite = new Property(12, int.class, "canInvite", false, "canInvite");
        public final static Property JoinType = new Property(13, int.class, "joinType", false, "joinType");
        public final static Property CanAddFriend = new Property(14, int.class, "canAddFriend", false, "canAddFriend");
        public final static Property UpdateTime = new Property(15, Long.class, "updateTime", false, "updateTime");
        public final static Property NoSpeaking = new Property(16, int.class, "noSpeaking", false, "noSpeaking");
        public final static Property GroupType = new Property(17, String.class, "groupType", false, "groupType");
        public final static Property Remark = new Property(18, String.class, "remark", false, "remark");
        public final static Property Remark1 = new Property(19, int.class, "remark1", false, "remark1");
    }


    public MyGroupDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the config and the session to AbstractDao; the one-argument form above passes
     * only the config.
     */
    public MyGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call leaves an existing table in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so inserting with id
        // unbound (NULL) lets SQLite pick the id that updateKeyAfterInsert later receives.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"groupHead\" TEXT," + // 2: groupHead
                "\"desc\" TEXT," + // 3: desc
                "\"amount\" INTEGER NOT NULL ," + // 4: amount
                "\"ownerId\" INTEGER," + // 5: ownerId
                "\"creatorId\" INTEGER," + // 6: creatorId
                "\"memberHash\" TEXT," + // 7: memberHash
                "\"isDisturb\" INTEGER NOT NULL ," + // 8: isDisturb
                "\"setTopTime\" INTEGER," + // 9: setTopTime
                "\"notice\" TEXT," + // 10: notice
                "\"noticeTime\" INTEGER," + // 11: noticeTime
                "\"canInvite\" INTEGER NOT NULL ," + // 12: canInvite
                "\"joinType\" INTEGER NOT NULL ," + // 13: joinType
                "\"canAddFriend\" INTEGER NOT NULL ," + // 14: canAddFriend
                "\"updateTime\" INTEGER," + // 15: updateTime
                "\"noSpeaking\" INTEGER NOT NULL ," + // 16: noSpeaking
                "\"groupType\" TEXT," + // 17: groupType
                "\"remark\" TEXT," + // 18: remark
                "\"remark1\" INTEGER NOT NULL );"); // 19: remark1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyGroup entity) {
        // Null fields below are skipped rather than bound, so clearing first resets every position
        // to NULL; without it a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, which on insert makes SQLite assign a new rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String groupHead = entity.getGroupHead();
        if (groupHead != null) {
            stmt.bindString(3, groupHead);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        // Primitive fields are always bound, so amount is written as 0 rather than NULL when never
        // set, which satisfies the NOT NULL column.
        stmt.bindLong(5, entity.getAmount());
 
        Long ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindLong(6, ownerId);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(7, creatorId);
        }
 
        String memberHash = entity.getMemberHash();
        if (memberHash != null) {
            stmt.bindString(8, memberHash);
        }
        stmt.bindLong(9, entity.getIsDisturb());
 
        Long setTopTime = entity.getSetTopTime();
        if (setTopTime != null) {
            stmt.bindLong(10, setTopTime);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(11, notice);
        }
 
        Long noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindLong(12, noticeTime);
        }
        stmt.bindLong(13, entity.getCanInvite());
        stmt.bindLong(14, entity.getJoinType());
        stmt.bindLong(15, entity.getCanAddFriend());
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime);
        }
        stmt.bindLong(17, entity.getNoSpeaking());
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(18, groupType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
        // Position 20 is property 19 plus one, the last of the twenty columns.
        stmt.bindLong(20, entity.getRemark1());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String groupHead = entity.getGroupHead();
        if (groupHead != null) {
            stmt.bindString(3, groupHead);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getAmount());
 
        Long ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindLong(6, ownerId);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(7, creatorId);
        }
 
        String memberHash = entity.getMemberHash();
        if (memberHash != null) {
            stmt.bindString(8, memberHash);
        }
        stmt.bindLong(9, entity.getIsDisturb());
 
        Long setTopTime = entity.getSetTopTime();
        if (setTopTime != null) {
            stmt.bindLong(10, setTopTime);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(11, notice);
        }
 
        Long noticeTime = entity.getNoticeTime();
        if (noticeTime != null) {
            stmt.bindLong(12, noticeTime);
        }
        stmt.bindLong(13, entity.getCanInvite());
        stmt.bindLong(14, entity.getJoinType());
        stmt.bindLong(15, entity.getCanAddFriend());
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime);
        }
        stmt.bindLong(17, entity.getNoSpeaking());
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(18, groupType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
        stmt.bindLong(20, entity.getRemark1());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on existing MyGroup rows, not just inserts and
        // deletes.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null for a NULL _id so a row
        // without a key is not read as id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public MyGroup readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the row; for example with offset
        // 3, title is read from cursor column 4 and remark1 from column 22. Nullable columns
        // become null in the object, so the field defaults in MyGroup do not apply to rows loaded
        // here.
        MyGroup entity = new MyGroup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupHead
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.getInt(offset + 4), // amount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // ownerId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // creatorId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // memberHash
            cursor.getInt(offset + 8), // isDisturb
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // setTopTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // notice
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // noticeTime
            cursor.getInt(offset + 12), // canInvite
            cursor.getInt(offset + 13), // joinType
            cursor.getInt(offset + 14), // canAddFriend
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // updateTime
            cursor.getInt(offset + 16), // noSpeaking
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // groupType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remark
            cursor.getInt(offset + 19) // remark1
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyGroup entity, int offset) {
        // Refills an existing instance in the same column order as the constructor path,
        // overwriting every field including id, so nothing from the object's earlier state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupHead(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAmount(cursor.getInt(offset + 4));
        entity.setOwnerId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreatorId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMemberHash(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsDisturb(cursor.getInt(offset + 8));
        entity.setSetTopTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setNotice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNoticeTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCanInvite(cursor.getInt(offset + 12));
        entity.setJoinType(cursor.getInt(offset + 13));
        entity.setCanAddFriend(cursor.getInt(offset + 14));
        entity.setUpdateTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setNoSpeaking(cursor.getInt(offset + 16));
        entity.setGroupType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRemark1(cursor.getInt(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyGroup entity, long rowId) {
        // Writing rowId into the entity lets later update or delete calls on the same object find
        // its row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyGroup entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyGroup entity) {
        // Unlike getKey this needs a non-null entity; it is false whenever id is null, for example
        // for a MyGroup from the no-argument constructor before insertion.
        return entity.getId() != null;
    }

}
