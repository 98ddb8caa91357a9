/*
 * Password reset screen where the user enters a new password. It takes the verification code from
 * the intent extra "vCode" and reads the phone, country code, avatar and nickname from
 * SysConfigStore. Either action button trims the input and runs InputValidator.validatePassword.
 * If validation does not stop the click, it calls PasswordPresenter.resetPassword. On success the
 * screen shows a toast, sets RESULT_OK and finishes. Business error codes -201, -202 and -710 map
 * to their own toasts.
 */
package com.zalrolio.module.user.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.account.keyboard.DualButton;
import com.zalrolio.module.user.ui.setting.contract.PasswordView;
import com.zalrolio.module.user.ui.setting.presenter.PasswordPresenter;
import app.util.EditTextUtils;
import app.util.ImageLoader2;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.SysConfigStore;
import app.util.ToastUtils;

public class SetPwdAgainNActivity extends ActionBarActivity<PasswordPresenter> implements PasswordView {

    /**
     * resetPassword receives these values in the order newPwd, vCode, countryCode, phone.
     */
    String phone, vCode,countryCode;
    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.btn_action_top)
    Button mBtnActionTop;
    @BindView(R2.id.btn_action)
    Button mBtnAction;
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.et_pwd)
    EditText mEtPwd;

    DualButton buttonController;

    private void setupPwdWatcher() {
        mEtPwd.addTextChangedListener(new PwdNTextWatcher(this));
        EditTextUtils.keepHintOnFocus(mEtPwd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_reset_pwd_again_n;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        showTitle("找回密码");

        loadArgsAndUser();

        setupPwdWatcher();
        buttonController = new DualButton(mBtnAction,mBtnActionTop,mRlContent);
        mRlContent.setOnTouchListener(new SetPwdAgainNTouchListener(this));
    }

    @OnClick(R2.id.iv_back)
    void onBackClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard((View) mEtPwd);
        super.onBackPressed();
    }

    private void loadArgsAndUser() {
        Intent intent = getIntent();
        vCode = intent.getStringExtra("vCode");
        // finish() does not return from this method. The rest of loadArgsAndUser and initView
        // still runs, on an activity that is already finishing.
        if (StringUtils.isEmpty(vCode)) finish();

        phone = SysConfigStore.getSysPrefs(mContext).getString("phone");
        countryCode = SysConfigStore.getSysPrefs(mContext).getString("country_code");

        String avatar = SysConfigStore.getSysPrefs(mContext).getString("avatar");
        String oriUrl = SysConfigStore.getFileServerAddr(mContext) + avatar;
        String nickname = SysConfigStore.getSysPrefs(mContext).getString("nickname");
        ImageLoader2.loadAvatar(mIvHead, oriUrl, nickname);
    }

    @OnClick({R2.id.btn_action_top, R2.id.btn_action})
    void onActionClicked(View view) {
        KeyboardUtils.hideKeyboard(view);
        // Trimming turns a password of only spaces into an empty string before validation.
        String newPwd = mEtPwd.getText().toString().trim();

        // A true result ends the click with no request. Only false leads on to resetPassword.
        if (InputValidator.validatePassword(newPwd, this)) return;

        presenter.resetPassword(newPwd,vCode,countryCode, phone);
    }

    @Override
    public void resetPwdSuc(String body) {
        ToastUtils.showSuccessToast("已重置");
        // RESULT_OK is the result that SetPwdAgainActivity's onActivityResult checks for, along
        // with request code 1001.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because buttonController is assigned only in initView.
        if (buttonController!=null)buttonController.selectButton(false);
    }
    @Override
    public void onBusError(int code, String msg){
        // Only these three codes show a message. Any other code shows nothing here.
        if (code == -201) {
            ToastUtils.showPlainToast(mContext, "验证码错误");
        } else if (code == -202) {
            ToastUtils.showPlainToast(mContext, "验证码过期或没找到");
        }else if (code == -710) {
            ToastUtils.showPlainToast(mContext, "手机号已经绑定");
        }
    }

    @Override
    public void sendSmsSuc(RespVCode body) {

    }

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected boolean isViewAttached() {
        return false;
    }
}
