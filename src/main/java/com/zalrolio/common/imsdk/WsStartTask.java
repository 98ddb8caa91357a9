/*
 * Runnable that first has the owning WsConnManager send its PC logout notice, then sends every
 * pending notice through NoticeSendHelper.
 */
package com.zalrolio.common.imsdk;

import com.zalrolio.common.utils.helper.NoticeSendHelper;

class WsStartTask implements Runnable {

    final WsConnManager owner;

    WsStartTask(WsConnManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        this.owner.notifyPcLogout();
        NoticeSendHelper.getInstance().sendAllNotices();
    }
}
