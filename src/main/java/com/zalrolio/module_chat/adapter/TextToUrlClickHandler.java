package com.zalrolio.module_chat.adapter;

import android.content.Intent;

import com.zalrolio.common.x5webview.CommonWebViewActivity;
import com.zalrolio.module_chat.widget.LinkTouchMovementMethod;

/**
 * Handles taps on links inside text messages. Addresses starting with "http" open in
 * CommonWebViewActivity.
 */
class TextToUrlClickHandler implements LinkTouchMovementMethod.UrlClickListener {
    final ChatMessageAdapter adapter;

    TextToUrlClickHandler(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onUrlClick(String url) {
        com.yuyh.library.imgsel.utils.d.b("longkeclick" + url);
        // While the adapter reports a popup as showing, the tap is reported as handled and nothing
        // opens.
        if (adapter.isPopupShowing())
            return true;
        // Any address beginning with "http", including "https", matches. A null url would throw
        // here.
        if (url.startsWith("http")) {
            Intent intent = new Intent();
            intent.setClass(adapter.context, CommonWebViewActivity.class);
            // CommonWebViewActivity loads an extra that begins with "http" as a web address.
            intent.putExtra("url", url);
            intent.putExtra("title", "详情");
            adapter.context.startActivity(intent);
        } else {
            // Other schemes return false, which reports the link as not handled here.
            return false;
        }
        return true;
    }
}
