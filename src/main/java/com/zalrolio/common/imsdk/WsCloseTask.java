/*
 * Runnable that releases the static WsConnManager.wsClient when one exists and otherwise does
 * nothing.
 */
package com.zalrolio.common.imsdk;

class WsCloseTask implements Runnable {
    final WsConnManager owner;
    WsCloseTask(WsConnManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        if (WsConnManager.wsClient != null) {
            WsConnManager.wsClient.release();
        }
    }
}
