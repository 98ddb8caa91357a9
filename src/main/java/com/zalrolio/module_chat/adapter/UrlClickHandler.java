/*
 * Handles link taps in message text: links starting with http open CommonWebViewActivity with the
 * url and a fixed title, and all other links are declined.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;

import com.zalrolio.common.x5webview.CommonWebViewActivity;
import com.zalrolio.module_chat.widget.LinkTouchMovementMethod;

class UrlClickHandler implements LinkTouchMovementMethod.UrlClickListener {
    final ChatMessageAdapter adapter;

    UrlClickHandler(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onUrlClick(String url) {
        // While the adapter's popup is showing, the tap is reported as handled but nothing opens.
        if (adapter.isPopupShowing())
            return true;
        // A plain, case-sensitive prefix test, so both "http" and "https" links match.
        if (url.startsWith("http")) {
            Intent intent = new Intent();
            intent.setClass(adapter.context, CommonWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "详情");
            adapter.context.startActivity(intent);
            return true;
        }
        return false;
    }
}
