/*
 * Shows the account id, phone number and password status, and sends each row tap to its own
 * screen. The labels are filled in initView and refreshed later. The phone is refreshed by an
 * EVENT_UPDATE_PHONE bus event, and the password by the result of SetPasswordActivity, which is
 * started for result. Editing the id is offered only while account_alias is empty.
 * showEditIdDialog builds and stores editIdDialog; updateIdSuc, called back from the presenter,
 * saves the alias, dismisses that dialog, hides the edit indicator and posts
 * EVENT_UPDATE_USER_INFO.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.user.contract.UserInfoView;
import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

import app.util.DimenUtils;
import app.util.EventBusUtils;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.UserSession;

/**
 * 安全设置
 */
public class SecuritySettingActivity extends BaseMvpActivity<UserProfilePresenter> implements UserInfoView {

    @BindView(R2.id.warm_id_tv)
    TextView warmIdTv;
    @BindView(R2.id.phone_tv)
    TextView phoneTv;
    @BindView(R2.id.pwd_tv)
    TextView pwdTv;

    /**
     * Created by showEditIdDialog and dismissed by updateIdSuc, so that callback expects the
     * dialog to have been shown first.
     */
    AppDialog editIdDialog;
    /**
     * Height in dp that is taken off the screen height to get the dialog wrapper's minimum height.
     * For example, if DimenUtils.dp2px turns 145 into 435 px on a 1920 px screen, the wrapper is
     * at least 1485 px tall.
     */
    int keyboardHeight = 145;
    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_security_setting;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // The phone label is rebuilt from UserSession as country code, one space, then number, the
        // same format initView uses.
        if (TextUtils.equals(event.getAction(), "EVENT_UPDATE_PHONE")) {
            phoneTv.setText(
                UserSession.getCountryCode(this) + " " + UserSession.getPhone(this));
        }
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R2.id.device_login_rl)
    public void onViewClicked() {
        startActivity(new Intent(this,DeviceManagementActivity.class));
    }
    @OnClick(R2.id.rl_update_phone)
    void onUpdatePhone(){
        startActivity(new Intent(this,BindPhoneActivity.class));
    }

    @OnClick(R2.id.rl_reset_pwd)
    void onResetPwdClicked(){
        startActivity(new Intent(this,ResetPwdPActivity.class));
    }


    @OnClick(R2.id.passWord_layout)
    public void onPassWordClicked() {
        // The isSetPwd extra carries whether a password already exists. When true,
        // SetPasswordActivity shows its old-password field. Request code 0 comes back through
        // onActivityResult.
        startActivityForResult(new Intent(this, SetPasswordActivity.class).putExtra("isSetPwd", UserSession.hasPassword(context)), 0);
    }

    @Override
    protected void initView() {
        warmIdTv.setText(UserSession
            .lastNonEmpty(UserSession.getUserPrefs(context).getString("account"),
                UserSession.getUserPrefs(context).getString("account_alias")));
        if (UserSession.hasPassword(this)) {
            pwdTv.setText("已设置");
        }
        // INVISIBLE rather than GONE keeps the row's layout unchanged. The indicator is hidden
        // once an alias exists because onIdClicked no longer opens the editor then.
        if (!TextUtils.isEmpty(UserSession.getUserPrefs(context).getString("account_alias"))) {
            findViewById(R.id.warm_Id_iv).setVisibility(View.INVISIBLE);
        }

        phoneTv.setText(UserSession.getCountryCode(context)+" "+UserSession.getPhone(context));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK carrying a non-empty pwd extra, as SetPasswordActivity.setPwdSuc sends,
        // marks the password as set. The request code is not checked.
        if(resultCode == RESULT_OK && !TextUtils.isEmpty(data.getStringExtra("pwd"))){
            pwdTv.setText("已设置");
        }
    }


    @Override
    protected UserProfilePresenter createPresenter() {
        return new UserProfilePresenter();
    }

    /**
     * These UserInfoView callbacks are left empty here; updateIdSuc is the one with a body.
     */
    @Override
    public void onUploadFileSuc(String result) {

    }

    @Override
    public void updateAvatarSuc(String result) {

    }

    @Override
    public void updateSexSuc(String sex) {

    }

    @Override
    public void updateNicknameSuc() {

    }

    @Override
    public void updateAddressSuc(String address) {

    }

    @Override
    public void updateBirthdaySuc(String address) {

    }

    @Override
    public void updateIdSuc(String id) {
        ToastUtils.showSuccessToast("修改Id成功");
        UserSession.getUserPrefs(context).putString("account_alias", id);
        warmIdTv.setText(UserSession.getUserPrefs(context).getString("account_alias"));
        editIdDialog.dismiss();
        if (!TextUtils.isEmpty(UserSession.getUserPrefs(context).getString("account_alias"))) {
            findViewById(R.id.warm_Id_iv).setVisibility(View.INVISIBLE);
        }
        // Lets other screens listening on the event bus reload the user's info.
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_USER_INFO"));
    }


    @Override
    public void updateProfileSuc(String pwd) {

    }
    private void showEditIdDialog() {
        View layout = View.inflate(this, R.layout.user_dialog_edit_id, null);

        final EditText text = (EditText) layout.findViewById(R.id.et_user_info);
        TextView numberTv = (TextView) layout.findViewById(R.id.number_Tv);
        LinearLayout wrapper = (LinearLayout) layout.findViewById(R.id.ll_wrapper);
        // The watcher is attached before the account name is filled in below, so that setText also
        // passes through it.
        text.addTextChangedListener(new RemainingCountWatcher(this, text, numberTv));
        // the id may be at most 10 characters long
        numberTv.setText((10 - text.getText().toString().length()) + "");
        wrapper.setMinimumHeight(DimenUtils.getScreenHeight(this) - DimenUtils.dp2px(keyboardHeight));
        layout.findViewById(R.id.iv_cancel).setOnClickListener(new SecuritySettingDialogListener(this));
        layout.findViewById(R.id.btn_finish).setOnClickListener(new IdInputConfirmListener(this,text));
        text.setText(UserSession.getAccountName(context));

        editIdDialog = new AppDialog(context, 4).setContentView(layout);
        editIdDialog.show();
        // Once shown, the dialog's window is stretched to the full screen width and height at
        // offset 0,0.
        Window w = editIdDialog.getDialog().getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = DimenUtils.getScreenWidth(context);
        lp.height = DimenUtils.getScreenHeight(this);
        w.setAttributes(lp);
        // Focuses the id field and raises the keyboard after the dialog is on screen.
        KeyboardUtils.focusAndShowKeyboard(text);
    }
    @OnClick(R2.id.warm_Id_layout)
    public void onIdClicked() {
        // the id can only be edited while no alias has been set
        if (TextUtils.isEmpty(UserSession.getUserPrefs(context).getString("account_alias"))) {
            showEditIdDialog();
        }
    }

}
