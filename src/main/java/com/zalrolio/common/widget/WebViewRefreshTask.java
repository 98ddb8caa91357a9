/*
 * Runnable that calls refresh on the given ProgressWebView, so a refresh can be posted to run
 * later.
 */
package com.zalrolio.common.widget;

class WebViewRefreshTask implements Runnable {
    final ProgressWebView webView;

    WebViewRefreshTask(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.refresh();
    }
}
