package com.zalrolio.common.imsdk;

import app.util.UserSession;

import com.zalrolio.common.base.BaseApplication;

class WsLoginCheckTask implements Runnable {

    final WsConnManager owner;

    WsLoginCheckTask(WsConnManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        // The offline sync starts only while a user is logged in. Otherwise this run does nothing.
        if (UserSession.isLoggedIn(BaseApplication.getApplication())) {
            this.owner.getImHelper().refreshState();
        }
    }

}
