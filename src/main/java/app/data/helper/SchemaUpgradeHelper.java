/*
 * Open helper for the per-user greenDAO database that decides how an existing schema reaches a
 * newer version. Target versions 77 and 79 hand the eight listed DAO classes to MigrationHelper.
 * Any other target clears the stored sync versions, drops every table and recreates the schema
 * empty.
 */
package app.data.helper;

import app.util.SyncVersionStore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalrolio.common.dao.bean.BroadcastDao;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.DaoMaster;
import com.zalrolio.common.dao.bean.FriendDao;
import com.zalrolio.common.dao.bean.FriendReqDao;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.dao.bean.GroupReqDao;
import com.zalrolio.common.dao.bean.MyGroupDao;

import org.greenrobot.greendao.database.Database;

public class SchemaUpgradeHelper extends DaoMaster.DevOpenHelper {

    /**
     * Kept for the fallback branch, which clears stored sync versions.
     */
    Context context;
    public SchemaUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + "" + newVersion + " by dropping all tables");
        // Only newVersion picks the branch, so any upgrade ending at 77 or 79 migrates, whatever
        // oldVersion is.
        if (newVersion == 77) {
            MigrationHelper.getInstance().migrate(db, FriendDao.class, ChatMessageDao.class, ChatSessionDao.class, FriendReqDao.class,
                    GroupMemberDao.class, GroupReqDao.class, MyGroupDao.class, BroadcastDao.class);
        } else if (newVersion == 79) {
            MigrationHelper.getInstance().migrate(db, FriendDao.class, ChatMessageDao.class, ChatSessionDao.class, FriendReqDao.class,
                    GroupMemberDao.class, GroupReqDao.class, MyGroupDao.class, BroadcastDao.class);
        } else {
            SyncVersionStore.clearAllSyncVersions(context);
            // The true flag drops tables with IF EXISTS, so tables already missing do not fail;
            // onCreate then rebuilds them empty, and all local rows are lost.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
