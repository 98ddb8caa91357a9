/*
 * Keeps table rows across a greenDAO schema change by a fixed three-pass order: copy each existing
 * table into a temporary "_TEMP" table, drop and recreate every listed table through its DAO's
 * static methods, then copy back from each temp table only the columns the new table still has.
 * The passes must run in this order, because recreating first would lose the rows. A table that
 * did not exist before is only created and gets no rows.
 */
package app.data.helper;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows of the given tables across a schema change: each table is copied to a temp
 * table, all of them are dropped and created anew from their DAOs, and the columns the old and the
 * new table share are copied back. A new NOT NULL column gets 0.
 */
public class MigrationHelper {

    /**
     * Created on the first getInstance call and then reused; the helper keeps no other state.
     */
    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // Looks the table up in sqlite_master, so a DAO whose table is not in the database yet
            // is left out of the save and copy-back passes.
            Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            if (exists) {
                // Drops any temp table left from an earlier run, so the CREATE ... AS SELECT below
                // does not fail on an existing name.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // Calls the DAO's generated dropTable(db, ifExists = true) and then createTable(db,
            // ifNotExists = false), so each table is rebuilt to the current schema.
            callStatic(daoClass, "dropTable", db, true);
            callStatic(daoClass, "createTable", db, false);
        }
        for (String table : saved) {
            List<String> oldColumns = new ArrayList<>();
            for (String[] column : columns(db, table + "_TEMP")) {
                oldColumns.add(column[0]);
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (String[] column : columns(db, table)) {
                // Keeps a column the old table had, puts the literal 0 into a new NOT NULL column,
                // and leaves out a new nullable column so it takes its default. Example: old (_id,
                // NAME), new (_id, NAME, AGE NOT NULL, NOTE) gives INSERT INTO "T"
                // ("_id","NAME","AGE") SELECT "_id","NAME",0 FROM "T_TEMP".
                String value = oldColumns.contains(column[0]) ? "\"" + column[0] + "\"" : "1".equals(column[1]) ? "0" : null;
                if (value == null) continue;
                into.append(into.length() == 0 ? "" : ",").append('"').append(column[0]).append('"');
                select.append(select.length() == 0 ? "" : ",").append(value);
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    /**
     * Name and notnull flag of each column of the table.
     */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        while (cursor.moveToNext()) {
            result.add(new String[]{cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("notnull"))});
        }
        cursor.close();
        return result;
    }

    private static void callStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            daoClass.getMethod(name, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the DAO method, stops
            // the migration with the method name and DAO class in the message.
            throw new IllegalStateException(name + " " + daoClass.getSimpleName(), e);
        }
    }
}
