package com.zalrolio.common.x5webview;

import android.view.View;

/**
 * The title bar's back area acts like the back key.
 */
class WebBackClickListener implements View.OnClickListener {
    final CommonWebViewActivity activity;

    WebBackClickListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
