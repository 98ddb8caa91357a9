/*
 * Confirms or refuses a desktop sign-in from the phone. initData reads the QR token, request id
 * and platform from the intent and sets the page title. The login and cancel buttons send their
 * choice through ScanLoginPresenter, using the QR-code call when a token is present and the
 * request-id call otherwise. A toggle sends a 0/1 message-sync flag with either call, and the
 * presenter's success callbacks close the page.
 */
package com.zalrolio.module.main.ui.scan;

import app.util.StringUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.R2;
import com.zalrolio.module.main.ui.scan.login.ScanLoginPresenter;
import com.zalrolio.module.main.ui.scan.login.contract.ScanLoginView;

@Route(path = "/scan/PCLoginActivity")
public class PCLoginAuthActivity extends BaseMvpActivity<ScanLoginPresenter> implements ScanLoginView {
    @BindView(R2.id.tv_syn_msg)
    TextView mTvSynMsg;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    /**
     * The message-sync choice, off at start; every approve or refuse call sends it as 1 or 0.
     */
    boolean synced = false;
    String reqId, platform;
    String qrToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_pc_login_auth;
    }

    @Override
    protected void initData() {
        qrToken = getIntent().getStringExtra("qr_token");
        reqId = getIntent().getStringExtra("req_id");
        platform = getIntent().getStringExtra("platform");
        Log.d("testdl", "mPlatform----------------" + platform);
        Log.d("testdl", "mReqId----------------" + reqId);
        // Only "pc" selects Windows; any other value, null included, titles the page for Mac.
        if ("pc".equals(platform))
            mTvTitle.setText(String.format("%s %s登录确认", "Windows", getString(R.string.app_name)));
        else
            mTvTitle.setText(String.format("%s %s登录确认", "Mac", getString(R.string.app_name)));
        // Shows the toggle in its initial off state; onSynMsgClicked flips the flag and this
        // selection together.
        mTvSynMsg.setSelected(synced);
    }

    @Override
    protected ScanLoginPresenter createPresenter() {
        return new ScanLoginPresenter();
    }

    @OnClick(R2.id.btn_login)
    public void onLoginClicked(View view) {
        // A non-empty qrToken takes priority; e.g. with a token and synced true it sends
        // updateQrcodeStatus(token, "agree", 1), and with no token it sends approveLogin("agree",
        // 1, reqId).
        if (!StringUtils.isEmpty(qrToken)) {
            presenter.updateQrcodeStatus(qrToken, "agree", synced ? 1 : 0);
        } else {
            presenter.approveLogin("agree", synced ? 1 : 0, reqId);
        }
    }

    @OnClick(R2.id.btn_cancel_login)
    public void onCancelClicked(View view) {
        // Refusing sends "cancel" on the QR-code call but "reject" on the request-id call.
        if (!StringUtils.isEmpty(qrToken)) {
            presenter.updateQrcodeStatus(qrToken, "cancel", synced ? 1 : 0);
        } else {
            presenter.approveLogin("reject", synced ? 1 : 0, reqId);
        }
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked(View view) {
        finish();
    }

    @OnClick(R2.id.btn_cancel_login)
    public void onCancelLoginClicked(View view) {
    }

    @OnClick(R2.id.tv_syn_msg)
    public void onSynMsgClicked(View view) {
        synced = !synced;
        mTvSynMsg.setSelected(synced);
    }

    @Override
    public void doTwiceLoginSuc(String message) {
        finish();
    }

    @Override
    public void onBusError(int code, String msg) {
        super.onBusError(code, msg);
    }

    @Override
    public void doScanLoginSuc(String loginToken) {
        // Result code 101 is returned to the caller only on scan-login success; doTwiceLoginSuc
        // closes the page without setting a result.
        setResult(101);
        finish();
    }
}
