/*
 * Lets the user end a desktop session from the phone, with no presenter. A logout tap stamps the
 * RequestTimer with the current timestamp, builds the logout message with that stamp, and sends it
 * with a timeout. The reply arrives as an event-bus action carrying a sequence number, and a match
 * with the stamp closes the page. An offline status event also closes it, and onDestroy cancels
 * any pending timeout.
 */
package com.zalrolio.module.main.ui.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.TimeUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.PCLoginBean;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.heartbeat.RequestTimer;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.R2;

/**
 * Shows a signed-in desktop session and lets the user end it. The page closes when the logout is
 * answered, or when the other platform reports itself offline (status 0).
 */
@Route(path = "/scan/PCLogoutActivity")
public class PCLogoutActivity extends BaseMvpActivity {
    @BindView(R2.id.btn_logout)
    Button mBtnLogout;
    @BindView(R2.id.tv_info)
    TextView mTvInfo;

    /**
     * Created in initData and shared by the logout click, the reply handler and onDestroy;
     * lastSentTime is reset to 0 once a reply matches.
     */
    RequestTimer logoutHelper;
    /**
     * The default is shown only until initData replaces it with the intent's platform extra.
     */
    String platform = "Windows";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_pc_logout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        platform = getIntent().getStringExtra("platform");
        mTvInfo.setText(String.format("%s %s已登录", platform, getString(R.string.app_name)));
        mBtnLogout.setText(String.format("退出 %s登录", platform));
        logoutHelper = new RequestTimer(this);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked(View view) {
        finish();
    }

    @OnClick(R2.id.btn_logout)
    public void onLogoutClicked(View view) {
        // The same timestamp goes into the message and stays in lastSentTime so the reply can be
        // matched; e.g. a send stamped 5000 is closed only by a reply with seq 5000.
        logoutHelper.lastSentTime = TimeUtils.getTimestamp();
        String json = ChatHelper.buildPCLogoutJson(logoutHelper.lastSentTime, context);
        logoutHelper.sendWithTimeout(json);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logoutHelper.cancelTimeout();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_NOTICE_MSG_REPLY")) {
            // For this action the data must be a Long. A zero stamp or a zero seq leaves nothing
            // to match, so the event is ignored.
            long seq = (long) event.getData();
            if (logoutHelper.lastSentTime == 0 || seq == 0) return;
            // the reply to the pending logout request closes the page
            if (logoutHelper.lastSentTime == seq) {
                // finish() does not end this method, so the retry count and stamp are still reset
                // afterwards.
                finish();
                logoutHelper.retryCount = 0;
                logoutHelper.lastSentTime = 0;
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_OTHER_PLATFORM_STATUS")) {
            PCLoginBean bean = (PCLoginBean) event.getData();
            // Any status with online equal to 0 closes the page, whether or not a logout was sent.
            if (bean.getOnline() == 0) {
                finish();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this page sends through RequestTimer and receives replies through the
        // event bus.
        return null;
    }
}
