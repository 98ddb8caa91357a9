/*
 * Opens the shared web page screen on a URL or a local file path, with the file name as the title.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.zalrolio.common.x5webview.CommonWebViewActivity;

/**
 * 在通用网页页面打开网址或本地文件，文件名作标题
 */
public class WebViewLauncher {

    public static void openWebView(Activity activity, String path, String fileName) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("title", fileName);
        activity.startActivity(intent);
    }
}
