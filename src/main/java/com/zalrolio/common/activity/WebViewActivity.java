/*
 * Shows one web page in a full screen. actionStart puts the address under the "URL" extra, and
 * initView reads it back and loads it. No presenter is used, and back walks the page history
 * before the screen closes.
 */
package com.zalrolio.common.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.R;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.widget.ProgressWebView;

/**
 * 网页页面（系统 WebView），网址在 extra "URL" 中。
 */
public class WebViewActivity extends ActionBarActivity {
    private ProgressWebView webView;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means BaseMvpActivity attaches no presenter.
        return null;
    }

    @Override
    protected void initView() {
        webView = (ProgressWebView) findViewById(R.id.web_view);
        String url = getIntent().getStringExtra("URL");
        // Without the extra nothing is loaded, and the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Back steps through the page history before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is null only if initView never ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
