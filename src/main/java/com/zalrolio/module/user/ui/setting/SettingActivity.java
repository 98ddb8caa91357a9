/*
 * Settings hub: initView shows the title, version and app name, and each row tap opens its own
 * screen. Logging out first asks for confirmation in an AppDialog whose confirm callback is
 * SettingDialogCallback. The presenter then reports back through onLogoutSuc or onBusError. Both
 * end in UserSession.logout, on success or on error code 1001.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.setting.contract.LogoutView;
import com.zalrolio.module.user.ui.setting.presenter.LogoutPresenterImpl;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * 系统设置
 */
public class SettingActivity extends ActionBarActivity<LogoutPresenterImpl> implements LogoutView {

    @BindView(R2.id.tv_version)
    TextView mTvVersion;
    @BindView(R2.id.tv_app_name)
    TextView mAppName;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        showTitleRes(R.string.setting);
        // For a version name X the label reads 版本号：X.
        mTvVersion.setText(String.format("版本号：%s", AppUtils.getVersionName()));
        // The app name is read from the string resource, so this label follows that resource's
        // value.
        mAppName.setText(String.format("关于%s", getString(R.string.app_name)));
    }

    @OnClick(R2.id.security_setting_rl)
    public void onViewClicked() {
        startActivity(new Intent(this, SecuritySettingActivity.class));
    }

    @OnClick(R2.id.privacy_settings_rl)
    public void onPrivacyClicked() {
        startActivity(new Intent(this, PrivacySettingActivity.class));
    }

    @OnClick(R2.id.rl_common_settings)
    public void onCommonSettingClicked() {
        startActivity(new Intent(this, GeneralSettingActivity.class));
    }

    @OnClick(R2.id.about_settings_rl)
    public void onAboutClicked() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R2.id.help_feedback_rl)
    public void onhelpClicked() {
        startActivity(new Intent(this, HelpAndFeedbackActivity.class));
    }

    @OnClick(R2.id.rl_line_select)
    public void onLineSelectClicked() {
        startActivity(new Intent(this, LineSelecteActivity.class));
    }

    @OnClick(R2.id.tv_login_out)
    public void onLogoutClicked(View view) {
        // Nothing happens until the user confirms; the callback receives this activity.
        new AppDialog(context).setMessage("是否确定退出？")
          .setOnConfirmListener(new SettingDialogCallback(this)).show();
    }

    @Override
    public void onLogoutSuc() {
        // Clears the session with the same false flag as the 1001 error path.
        UserSession.logout(context, false);
    }

    @Override
    public void onBusError(int code, String msg) {
        // Only code 1001 logs the user out; any other code does nothing in this method.
        if (code == 1001)
            UserSession.logout(context, false);
    }

    @OnClick(R2.id.msg_notifycation_rl)
    public void onMsgNotifyClicked(View view) {
        startActivity(new Intent(this,MessageNotificationActivity.class));
    }

    @Override
    protected LogoutPresenterImpl createPresenter() {
        return new LogoutPresenterImpl();
    }
}
