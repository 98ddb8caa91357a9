/*
 * Runs the About screen: a version label, links that open the agreement, privacy and version pages
 * in WebViewActivity, and an update check. The channel id from AppUtils picks the suffix shown
 * after the version name. Only the env_dev channel shows two test rows: one fills the database on
 * a background thread, and one resets sync state and restarts the notify service. The update check
 * is a round trip: onUpdateClicked asks LaunchPresenterImpl for the launch report, and
 * onLaunchReportSuc compares version codes.
 */
package com.zalrolio.module.user.ui.setting;

import app.data.DaoFactory;
import app.social.MarketChannel;
import app.util.AppUtils;
import app.util.NotifyUtils;
import app.util.SyncVersionStore;
import app.util.ToastUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.activity.WebViewActivity;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.SysConfig;
import com.zalrolio.common.manage.updateApk.UpdateManager;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.setting.contract.LaunchReportView;
import com.zalrolio.module.user.ui.setting.presenter.LaunchPresenterImpl;

public class AboutUsActivity extends BaseMvpActivity<LaunchPresenterImpl> implements LaunchReportView {

    @BindView(R2.id.version_tv)
    TextView versionTv;
    @BindView(R2.id.rl_sql_test)
    RelativeLayout mRlSqlTest;
    @BindView(R2.id.rl_res_test)
    RelativeLayout mRlResTest;
    @BindView(R2.id.tv_sql_test)
    TextView mTvSqlTest;

    @SuppressLint("DefaultLocale")
    final void refreshSqlTestCounts() {
        mTvSqlTest.setText(String.format("",
                DaoFactory.getInstance().getFriendDao().queryAll().size(),
                DaoFactory.getInstance().getChatMessageDao().queryAll().size(),
                DaoFactory.getInstance().getMyGroupDao().queryAll().size(),
                DaoFactory.getInstance().getGroupMemberDao().queryAll().size()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_about_us;
    }

    @Override
    protected LaunchPresenterImpl createPresenter() {
        return new LaunchPresenterImpl();
    }

    @Override
    protected void initViews() {
        String testSuffix;
        String id = AppUtils.getChannelId();
        // Dev builds expose the test entries and mark the version
        if (id.equals("env_dev")) {
            testSuffix = "-dev";
            mRlSqlTest.setVisibility(View.VISIBLE);
            mRlResTest.setVisibility(View.VISIBLE);
            refreshSqlTestCounts();
        } else if (id.equals("env_hk")) {
            // env_hk and any channel not listed here get no suffix. env_test gets "-test" but,
            // unlike env_dev, leaves the test rows hidden.
            testSuffix = "";
        } else if (id.equals("env_test")) {
            testSuffix = "-test";
        } else {
            testSuffix = "";
        }
        versionTv.setText(String.format("", AppUtils.getVersionName(), testSuffix));
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R2.id.user_agreement_tv)
    public void onAgreementClicked() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", "http://www.messenger.example/fer/protocol/user");
        startActivity(intent);
    }

    @OnClick(R2.id.about_rl)
    public void onAboutClicked() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", "http://www.messenger.example/fer/protocol/version");
        startActivity(intent);
    }

    @OnClick(R2.id.privacy_protocol_tv)
    public void onViewClicked() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", "http://www.messenger.example/fer/protocol/privacy");
        startActivity(intent);
    }

    @OnClick(R2.id.update_rl)
    public void onUpdateClicked() {
        // Nothing is decided here. The presenter answers through onLaunchReportSuc.
        presenter.launchReport();
    }

    @Override
    public void onLaunchReportSuc(SysConfig body) {
        // Only a strictly greater server version code opens the update dialog. For example, a
        // server code of 42 against an installed 41 shows the dialog. A server code of 41 against
        // 41, or anything lower, only shows a toast.
        int currCode = MarketChannel.getInstance().getVersionCode(context);
        if (body.getVersion_info().getVer_code() > currCode) {
            UpdateManager.getInstance().showUpdateDialog(body, this);
        } else {
            ToastUtils.showPlainToast(context, "当前已是最新版本");
        }
    }

    @OnClick(R2.id.rl_sql_test)
    void onTestClicked(View view) {
        // The loading indicator goes up first, then TestDataGenerator runs on a new thread so the
        // DAO work stays off the UI thread. The generator is given this activity.
        showLoading();
        new Thread(new TestDataGenerator(this)).start();
    }

    @OnClick(R2.id.rl_res_test)
    void onResTestClicked(View view) {
        // Clears stored sync versions and the contact count before starting the notify service, in
        // that order.
        SyncVersionStore.clearAllSyncVersions(this);
        NotifyUtils.clearContactCount(this);
        NotifyUtils.startNotifyService(this);
    }
}
