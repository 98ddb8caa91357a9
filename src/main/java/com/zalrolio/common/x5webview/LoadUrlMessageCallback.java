/*
 * Lets a Handler act on the activity. The web view and URL fields are read when each message is
 * delivered, not when the callback is built.
 */
package com.zalrolio.common.x5webview;

import android.os.Handler;
import android.os.Message;

class LoadUrlMessageCallback implements Handler.Callback {
    final CommonWebViewActivity activity;

    LoadUrlMessageCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1001 asks the web view to load the activity's URL
        if (msg.what == 1001) {
            activity.x5WebView.loadUrl(activity.url);
        }
        // Returning false lets the Handler still run its own handleMessage for every message,
        // including 1001.
        return false;
    }
}
