/*
 * WebView with a WebViewProgressBar laid over its top edge. ProgressChromeClient updates the bar
 * from page progress and hides it, and a plain WebViewClient keeps link loads inside this view.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

/**
 * 顶部带加载进度条的 WebView；链接在本视图内打开。
 */
public class ProgressWebView extends WebView {
    final WebViewProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new WebViewProgressBar(context);
        // Full width and 5px high, at position 0,0 of the web view's own absolute layout.
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new ProgressChromeClient(this));
    }

    /**
     * Reloads the current page, which drives the progress bar again through the chrome client.
     */
    public void refresh() {
        reload();
    }
}
