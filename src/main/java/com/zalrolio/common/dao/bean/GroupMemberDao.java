/*
 * Maps GroupMember objects to rows of the GROUP_MEMBER table for greenDAO. createTable lays out
 * nine columns whose order must match three other things: the Property ordinals, the bind
 * positions in bindValues (ordinal plus one) and the cursor offsets in readEntity. Changing one
 * without the others shifts values into the wrong fields. On insert the row id SQLite picks flows
 * back into the entity through updateKeyAfterInsert, and getKey and hasKey let the base class tell
 * stored entities from new ones.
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
 * DAO for table "GROUP_MEMBER".
*/
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id maps to "_id", which INTEGER PRIMARY KEY makes an alias of the SQLite rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, Long.class, "groupId", false, "groupId");
        public final static Property Imid = new Property(2, Long.class, "imid", false, "imid");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "nickName");
        public final static Property Memo = new Property(4, String.class, "memo", false, "memo");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "avatar");
        public final static Property Role = new Property(6, String.class, "role", false, "role");
        public final static Property Status = new Property(7, String.class, "status", false, "status");
        /**
         * Uses primitive long to match the entity field and the NOT NULL column, so it is written
         * and read without a null check.
         */
        public final static Property NoSpeaking = new Property(8, long.class, "noSpeaking", false, "noSpeaking");
    }


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and its index, so with ifNotExists true a second call
        // on an existing database does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"groupId\" INTEGER," + // 1: groupId
                "\"imid\" INTEGER," + // 2: imid
                "\"nickName\" TEXT," + // 3: nickName
                "\"memo\" TEXT," + // 4: memo
                "\"avatar\" TEXT," + // 5: avatar
                "\"role\" TEXT," + // 6: role
                "\"status\" TEXT," + // 7: status
                "\"noSpeaking\" INTEGER NOT NULL );"); // 8: noSpeaking
        // One row per member of a group: a member sync writes its rows again over the earlier ones.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_MEMBER_groupId_imid ON \"GROUP_MEMBER\" (\"groupId\",\"imid\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // The compiled statement is reused for many entities, and a null field below is simply
        // left unbound. Clearing first makes that parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so an insert lets SQLite choose the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        Long imid = entity.getImid();
        if (imid != null) {
            stmt.bindLong(3, imid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(5, memo);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(7, role);
        }
 
        // The entity starts with "nor", but a status set to null is stored as NULL.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        // Bound unconditionally because the field is primitive and the column is NOT NULL.
        stmt.bindLong(9, entity.getNoSpeaking());
    }

    /**
     * Same binding as the DatabaseStatement version for the platform statement type; a column
     * change must be made in both copies.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        Long imid = entity.getImid();
        if (imid != null) {
            stmt.bindLong(3, imid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(5, memo);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(7, role);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        stmt.bindLong(9, entity.getNoSpeaking());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; with offset 0 the
        // key comes from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor, so the argument order must follow the
        // column order. A NULL text or integer column becomes a null field, not 0 or an empty
        // string.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // imid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // memo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // role
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.getLong(offset + 8) // noSpeaking
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, reading the same columns as the creating version.
     */
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRole(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNoSpeaking(cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // rowId is the row's SQLite rowid, which equals _id. For example, inserting with id null
        // into an empty table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupMember entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        // Unlike getKey, this needs a non-null entity. An id of null counts as no key, as it is
        // before the first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
