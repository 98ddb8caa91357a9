package com.zalrolio.common.x5webview;

import android.os.Handler;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.smtt.sdk.TbsReaderView;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.common.base.R;

import java.io.File;

/**
 * 通用网页页面（X5 内核）。extras："url" 网址或本地文件路径，"title" 标题。
 * A local file opens in TbsReaderView over the page; a web address loads through message 1001.
 */
public class CommonWebViewActivity extends BaseActivity {
    LeftTitleLayout leftBackLtl;
    TBSWebView x5WebView;
    RelativeLayout rlRoot;
    String url;
    private final Handler handler = new Handler(new LoadUrlMessageCallback(this));
    private TbsReaderView readerView;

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

    private void openFile(File file) {
        String name = file.getName();
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1) : "";
        readerView = new TbsReaderView(this, new ReaderCallbackStub(this));
        rlRoot.addView(readerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(ext) && readerView.preOpen(ext, false)) {
            Bundle bundle = new Bundle();
            bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getAbsolutePath());
            bundle.putString(TbsReaderView.KEY_TEMP_PATH, getCacheDir().getAbsolutePath());
            readerView.openFile(bundle);
        } else {
            Toast.makeText(this, getString(R.string.web_file_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back steps through the page history before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (readerView == null && x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (readerView != null) {
            readerView.onStop();
        }
        x5WebView.destroy();
        super.onDestroy();
    }
}
