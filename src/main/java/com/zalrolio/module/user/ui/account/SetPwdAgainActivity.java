/*
 * Password reset screen that sends an SMS verification code to the phone number stored in
 * SysConfigStore. initView reads the phone, country code, avatar and nickname, shows the avatar
 * and the formatted number, registers a listener on the code view and builds a DualButton over the
 * two action buttons and content layout. Either button hides the keyboard and asks
 * PasswordPresenter to send a code. On success, CountdownTimer runs on both buttons, and onDestroy
 * cancels it. A RESULT_OK reply to request 1001 closes this screen too.
 */
package com.zalrolio.module.user.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.common.utils.helper.CountdownTimer;
import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.account.keyboard.DualButton;
import com.zalrolio.module.user.ui.setting.contract.PasswordView;
import com.zalrolio.module.user.ui.setting.presenter.PasswordPresenter;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.PhoneFormatter;
import app.util.SysConfigStore;

public class SetPwdAgainActivity extends ActionBarActivity<PasswordPresenter> implements PasswordView {

    /**
     * Both are filled by loadUserInfo from SysConfigStore, not from the intent, and are passed to
     * sendSmsCode as country code first, then phone.
     */
    String phone,countryCode;

    @BindView(R2.id.view_v_code)
    VerifyCodeView mViewVCode;

    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    @BindView(R2.id.btn_action_top)
    Button mBtnActionTop;
    @BindView(R2.id.btn_action)
    Button mBtnAction;

    @BindView(R2.id.iv_head)
    ImageView mIvHead;

    private DualButton buttonController;
    /**
     * Created in initView and used by sendSmsSuc and onDestroy, so both of those rely on initView
     * having run.
     */
    CountdownTimer countdownHelper;
    private void setupVCodeListener() {
        mViewVCode.setListener(new VerifyCodeCompleteListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_reset_pwd_again;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        showTitle("找回密码");

        countdownHelper = new CountdownTimer(this);

        // loadUserInfo writes to mIvHead and mTvPhone, so those views must already be bound when
        // initView runs.
        loadUserInfo();
        setupVCodeListener();
        // onResume calls selectButton(false) on this controller, but only when it is not null.
        buttonController = new DualButton(mBtnAction,mBtnActionTop,mRlContent);
        mRlContent.setOnTouchListener(new SetPwdAgainTouchListener(this));
    }

    @OnClick(R2.id.iv_back)
    void onBackClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(mViewVCode);
        super.onBackPressed();
    }

    private void loadUserInfo() {
        phone = SysConfigStore.getSysPrefs(mContext).getString("phone");
        countryCode = SysConfigStore.getSysPrefs(mContext).getString("country_code");

        String avatar = SysConfigStore.getSysPrefs(mContext).getString("avatar");
        // The avatar URL is the result of getFileServerAddr with the stored avatar value appended.
        String oriUrl = SysConfigStore.getFileServerAddr(mContext) + avatar;
        String nickname = SysConfigStore.getSysPrefs(mContext).getString("nickname");
        ImageLoader2.loadAvatar(mIvHead, oriUrl, nickname);

        // The number from PhoneFormatter.formatInternational, built from phone and countryCode,
        // replaces %s in the prompt text.
        mTvPhone.setText(String.format("验证码将发送至%s",
                PhoneFormatter.formatInternational(phone, countryCode)));
    }

    @OnClick({R2.id.btn_action_top, R2.id.btn_action})
    void onGetVCodeClicked(View view) {
        KeyboardUtils.hideKeyboard(view);
        presenter.sendSmsCode(countryCode, phone);
    }


    @Override
    public void sendSmsSuc(RespVCode vCodeResp) {
        countdownHelper.startCountdown(mBtnAction, mBtnActionTop);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1001 together with RESULT_OK closes this screen. Any other result
        // leaves it open.
        if (requestCode == 1001 && resultCode==RESULT_OK){
            finish();
        }
    }

    @Override
    public void resetPwdSuc(String body) {

    }

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected boolean isViewAttached() {
        return false;
    }
    @Override
    protected void onDestroy(){
        // Stops the countdown that sendSmsSuc started, before the activity is torn down.
        countdownHelper.cancelCountdown();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (buttonController!=null)buttonController.selectButton(false);
    }

}
