/*
 * Application subclass that sets up the DAO layer when the process starts and, in debuggable
 * builds only, also starts the SQLiteStudio remote service.
 */
package com.zalrolio.module_chat;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.data.dao.BaseDao;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

public class ChatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseDao.init(this);
        // The flag is tested as a bit of the manifest's application flags, so non-debuggable
        // builds never start the service.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            SQLiteStudioService.instance().start(this);
        }
    }
}
