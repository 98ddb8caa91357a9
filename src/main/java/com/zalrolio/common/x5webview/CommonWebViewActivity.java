package com.zalrolio.common.x5webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.common.base.R;

import java.io.File;
import java.net.URLConnection;

/**
 * 通用网页页面（X5 内核）。extras："url" 网址或本地文件路径，"title" 标题。
 * A web address loads through message 1001; a local file opens as openFile says.
 */
public class CommonWebViewActivity extends BaseActivity {
    LeftTitleLayout leftBackLtl;
    TBSWebView x5WebView;
    RelativeLayout rlRoot;
    String url;
    private final Handler handler = new Handler(new LoadUrlMessageCallback(this));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        leftBackLtl.middleTitleTv.setText(title == null ? "" : title);
        leftBackLtl.leftLl.setOnClickListener(new WebBackClickListener(this));
        if (url == null) {
            return;
        }
        File file = new File(url);
        if (!url.startsWith("http") && file.isFile()) {
            openFile(file);
        } else {
            handler.sendEmptyMessage(1001);
        }
    }

    /**
     * The served TBS SDK has no file reader (its TbsReaderView refuses in every build), so a file
     * the web view can show (text, pictures) opens in it, and any other goes to an app that views
     * its type.
     */
    private void openFile(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type != null && (type.startsWith("text/") || type.startsWith("image/"))) {
            url = Uri.fromFile(file).toString();
            handler.sendEmptyMessage(1001);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.web_file_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back steps through the page history before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        x5WebView.destroy();
        super.onDestroy();
    }
}
