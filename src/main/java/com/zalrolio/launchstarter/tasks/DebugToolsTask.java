/*
 * Startup task that opens the local database when a user is logged in, then starts the
 * SQLiteStudio remote viewing service.
 */
package com.zalrolio.launchstarter.tasks;

import app.data.dao.BaseDao;
import app.util.UserSession;
import starter.task.BaseTask;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

public class DebugToolsTask extends BaseTask {

    @Override
    public void run() {
        // An IM user id of 0 skips the database init, but the SQLiteStudio service below still
        // starts.
        if (UserSession.getImUserId(context) != 0) {
            // 数据库初始化
            BaseDao.init(context);
        }
        // SQLiteStudio 远程查看数据库
        SQLiteStudioService.instance()
                .start(context);
    }

}
