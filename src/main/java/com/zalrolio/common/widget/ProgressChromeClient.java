package com.zalrolio.common.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Feeds page progress to the web view's bar and hides the bar once the page is loaded.
 */
class ProgressChromeClient extends WebChromeClient {
    final ProgressWebView webView;

    ProgressChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webView.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        webView.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
