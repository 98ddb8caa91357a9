/*
 * Full-screen view of a quoted message's whole text. actionStart passes the text as the quoteTxt
 * extra and fades the screen in, and initParamsAndViews shows it. A tap on the text or the root
 * layout closes the screen with the matching fade-out, as the back key does.
 */
package com.zalrolio.module_chat.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;

/**
 * Class: QuoteMsgActivity 作用: 引用消息全文查看页面
 */
public class QuoteMsgActivity extends BaseMvpActivity {
    @BindView(R2.id.tv_quote_txt)
    TextView mTvQuoteTxt;

    /**
     * from must be an Activity, since the enter transition is set on it right after startActivity.
     */
    public static void actionStart(Activity from, String quoteTxt){
        Intent intent = new Intent(from, QuoteMsgActivity.class);
        intent.putExtra("quoteTxt", quoteTxt);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_quote_msg;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * overridePendingTransition follows finish so the alpha_out exit replaces the default one;
     * onBackPressed uses the same pair.
     */
    public void actionFinish() {
        finish();
        overridePendingTransition(com.zalrolio.common.base.R.anim.slide_still, com.zalrolio.common.base.R.anim.alpha_out);
    }

    @Override
    protected void initParamsAndViews() {
        String quoteTxt = getIntent().getStringExtra("quoteTxt");
        mTvQuoteTxt.setText(quoteTxt);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.zalrolio.common.base.R.anim.slide_still, com.zalrolio.common.base.R.anim.alpha_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with light text; the settings take effect only when init is
        // called.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    /**
     * Both the text and the root layout close the screen.
     */
    @OnClick({R2.id.ll_root, R2.id.tv_quote_txt})
    void onRootClicked() {
        actionFinish();
    }
}
