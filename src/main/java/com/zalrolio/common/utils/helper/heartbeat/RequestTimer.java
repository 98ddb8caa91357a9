/*
 * Sends a message over WsConnManager. If cancelTimeout is not called within 10 seconds, it reports
 * a timeout to the activity through BaseView onBusError.
 */
package com.zalrolio.common.utils.helper.heartbeat;

import android.app.Activity;
import android.os.Handler;
import android.os.RemoteException;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.imsdk.WsConnManager;

public class RequestTimer {

    private Activity activity;
    BaseView errorCallback;
    private Handler handler;
    public long lastSentTime = 0;
    public int retryCount = 0;

    public RequestTimer(Activity activity) {
        this.activity = activity;
        // The activity must implement BaseView, or this cast throws ClassCastException.
        this.errorCallback = (BaseView) this.activity;
        this.handler = new Handler();
        init();
    }

    private void init() {
    }


    public void sendWithTimeout(String content) {
        try {
            send(content);
            // The timeout is scheduled only after send succeeds; a RemoteException skips it.
            handler.postDelayed(new TimeoutRunnable(this), 10 * 1000);
        } catch (RemoteException r) {
            r.printStackTrace();
        }
    }

    public void send(String content) throws RemoteException {
        WsConnManager.instance.sendMessage(content);
    }

    public void cancelTimeout() {
        // Removes every pending timeout on this handler, not just the latest one.
        handler.removeCallbacksAndMessages(null);
    }
}
