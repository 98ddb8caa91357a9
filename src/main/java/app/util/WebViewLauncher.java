package app.util;

import android.content.Context;
import android.content.Intent;

import com.zalrolio.common.x5webview.CommonWebViewActivity;

/**
 * Opens a web address or a local file in the common web view screen.
 */
public class WebViewLauncher {

    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
