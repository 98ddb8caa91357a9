/*
 * Drives phone-number login. The country list loads on a worker thread, and input watchers and the
 * code view feed the presenter. A successful send starts a one-second Timer countdown that locks
 * both action buttons until it reaches zero. Results come back through the AccountView callbacks,
 * which save the session and pick the next screen. Third-party sign-in goes through ShareSDK, and
 * the presenter then checks whether that account is bound before logging in. Activity results
 * bring back a picked country code or the re-login screen's forgot-password answer.
 */
package com.zalrolio.module.user.ui.account;

import app.data.dao.BaseDao;
import app.util.DimenUtils;
import app.util.KeyboardUtils;
import app.util.Navigator;
import app.util.StringUtils;
import app.util.SysConfigStore;
import app.util.ToastUtils;
import app.util.UserSession;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.activity.WebViewActivity;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.RespDeviceLast;
import com.zalrolio.common.bean.RespUser;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.bean.CountryEntity;
import com.zalrolio.module.user.phone.PhoneUtils;
import com.zalrolio.module.user.ui.account.contract.AccountView;
import com.zalrolio.module.user.ui.account.keyboard.DualButton;
import com.zalrolio.module.user.ui.account.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 登录：手机号 + 短信验证码；本机存有账号时先打开再次登录页
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends ActionBarActivity<LoginPresenter> implements AccountView {

    /**
     * Request code for AreaCodeActivity. RESULT_AREA is the result code expected back, carrying an
     * "areaCode" extra.
     */
    public static final int REQUEST_AREA = 100;
    public static final int RESULT_AREA = 1001;
    /**
     * Request code for the re-login screen that init opens when a phone is stored.
     */
    public static final int REQUEST_LOGIN_AGAIN = 1002;
    /** LoginAgainActivity's answer to "forgot password" (SIM unchanged). */
    public static final int RESULT_FIND_PWD = 2000;

    @BindView(R2.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R2.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R2.id.tv_area_code_top)
    TextView mTvAreaCodeTop;
    @BindView(R2.id.view_v_code)
    VerifyCodeView mViewVCode;
    @BindView(R2.id.rl_edit_phone)
    RelativeLayout mRlEditPhone;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.iv_edit_clear)
    ImageView mIvEditClear;
    @BindView(R2.id.tv_phone_anim)
    TextView mTvPhoneAnim;
    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.fl_code_phone)
    FrameLayout mFlCodePhone;
    @BindView(R2.id.btn_action)
    Button mBtnAction;
    @BindView(R2.id.btn_action_top)
    Button mBtnActionTop;

    List<CountryEntity> countryList;
    /** The picked or SIM country's code, "86". */
    String selectedAreaCode = "86";
    /** The code as sent, "+86". */
    String areaCode = "+86";
    String phoneNumber;
    /**
     * Number and code of the last send that succeeded, kept apart from phoneNumber and areaCode,
     * which change with each tap or pick.
     */
    String sentPhoneNumber;
    String sentAreaCode;
    /**
     * Counts -201 business errors from onBusError. This class only ever increments it.
     */
    int verifyErrorCount = 0;
    /**
     * Seconds left in the resend countdown, set back to 60 on each successful send.
     */
    int countdownSeconds = 60;
    DualButton countdownButton;
    boolean isKickedOut;
    /**
     * Replaced on each send, and cancelled on destroy or when the count reaches zero.
     */
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected boolean isViewAttached() {
        return false;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        // Defaults to false and is passed on unchanged to the re-login and third-party bind
        // screens.
        isKickedOut = getIntent().getBooleanExtra("isKickedOut", false);
        // One DualButton drives both action buttons, so countdown text and enabled state change on
        // both together.
        countdownButton = new DualButton(mBtnAction, mBtnActionTop, mRlContent);
        mEtPhoneNumber.addTextChangedListener(new LoginInputWatcher(this));
        mEtPhone.addTextChangedListener(new LoginInputWatcher(this));
        mViewVCode.setListener(new VerifyCodeCompleteListener2(this));
        mRlContent.setOnTouchListener(new LoginTouchListener(this));
        // The country list loads off the main thread, and nothing in init waits for it.
        new Thread(new CountryLoadRunnable(this)).start();
        // An account stored on this device logs in again with its phone.
        if (!StringUtils.isEmpty(SysConfigStore.getSysPrefs(this).getString("phone"))) {
            // Opened for a result so that RESULT_FIND_PWD can come back to onActivityResult.
            Intent intent = new Intent(this, LoginAgainActivity.class);
            intent.putExtra("isKickedOut", isKickedOut);
            startActivityForResult(intent, REQUEST_LOGIN_AGAIN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when the code input is showing, that is after a send, does focus return to it. The
        // keyboard is then requested both through the window mode and again by a runnable delayed
        // 300 ms.
        if (mViewVCode.getVisibility() == View.VISIBLE) {
            mViewVCode.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            new Handler().postDelayed(new LoginShowKeyboardRunnable(this), 300);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks once the activity is gone.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Tick every second of the 60-s countdown.
     */
    final void tickCountdown() {
        // Each call takes one second off. Starting from 60, the first tick shows 59 with the
        // buttons disabled, and the 60th tick reaches 0, stops the timer, enables the buttons and
        // offers a resend.
        countdownSeconds--;
        if (countdownSeconds <= 0) {
            stopTimer();
            countdownButton.setButtonsEnabled(true);
            countdownButton.setText(getString(R.string.resend_vcode));
        } else {
            countdownButton.setButtonsEnabled(false);
            countdownButton.setText(String.format(getString(R.string.sms_count_down), String.valueOf(countdownSeconds)));
        }
    }

    /**
     * Only cancels; the reference is kept. A cancelled java.util.Timer cannot take new tasks,
     * which is why sendMsgSuc builds a new one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onGetVCodeClicked(View v) {
        KeyboardUtils.hideKeyboard(v);
        // Reads the number from whichever input is visible: the second phone field while the code
        // frame shows, otherwise the first.
        phoneNumber = (mFlCodePhone.getVisibility() == View.VISIBLE ? mEtPhone : mEtPhoneNumber).getText().toString().trim();
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showPlainToast(mContext, getString(R.string.login_msg_empty));
            return;
        }
        // The check gets the plus-prefixed code joined to the number and also the bare code, for
        // example "+86" + "12345" with "86".
        if (!PhoneUtils.isPhoneNumberValid(areaCode + phoneNumber, selectedAreaCode)) {
            ToastUtils.showPlainToast(mContext, getString(R.string.login_msg_format));
            return;
        }
        presenter.sendVCode(areaCode, phoneNumber);
    }

    /** The area code labels: pick a country. */
    public void onPWLoginClicked(View v) {
        KeyboardUtils.hideKeyboard(v);
        startActivityForResult(new Intent(this, AreaCodeActivity.class), REQUEST_AREA);
    }

    void onFocusClicked(View v) {
        KeyboardUtils.showKeyboard(mEtPhoneNumber);
    }

    void onSwitchClicked(View v) {
        // Empties the second phone field and puts focus back in it, so a new number can be typed.
        mEtPhone.setText("");
        mEtPhone.requestFocus();
    }

    void onSwitchTypeClicked(View v) {
        startActivity(new Intent(this, PwdLoginActivity.class));
    }

    void onPrivacyPClicked(View v) {
        WebViewActivity.actionStart(this, "http://www.messenger.example/fer/protocol/privacy");
    }

    void onUserPClicked(View v) {
        WebViewActivity.actionStart(this, "http://www.messenger.example/fer/protocol/user");
    }

    void onQQLoginClicked(View v) {
        signIn(ShareSDK.getPlatform(QQ.NAME));
    }

    void onWxLoginClicked(View v) {
        signIn(ShareSDK.getPlatform(Wechat.NAME));
    }

    void onBlogLoginClicked(View v) {
        signIn(ShareSDK.getPlatform(SinaWeibo.NAME));
    }

    /** Signs in with the platform, then asks the server whether that account is bound to a phone. */
    private void signIn(Platform platform) {
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                // The result is posted to the UI thread before the presenter gets the platform
                // name and the user id and token from the platform's stored data.
                runOnUiThread(() -> presenter.queryThirdUsers(p.getName(), p.getDb().getUserId(), p.getDb().getToken()));
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                // Errors are also posted to the UI thread and shown as the throwable's message. A
                // cancel shows nothing.
                runOnUiThread(() -> ToastUtils.showPlainToast(mContext, throwable.getMessage()));
            }

            @Override
            public void onCancel(Platform p, int action) {
            }
        });
        // The listener is set before this request starts, so the result has somewhere to go.
        platform.showUser(null);
    }

    private void playPhoneAnimation() {
        // Shrinks the label's text size from 18 to 15 while moving it up by 73 dp, both together
        // over 500 ms with an accelerating curve. LoginPhoneAnimListener reacts to the animation's
        // events.
        ObjectAnimator fontAnim = ObjectAnimator.ofFloat(mTvPhoneAnim, "textSize", 18, 15);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(mTvPhoneAnim, "translationY", 0, -DimenUtils.dp2px(73f));
        AnimatorSet set = new AnimatorSet();
        set.play(transAnim).with(fontAnim);
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new LoginPhoneAnimListener(this));
        set.start();
    }

    @Override
    public void sendMsgSuc(String phone, String areaCode, RespVCode respVCode) {
        sentPhoneNumber = phone;
        sentAreaCode = areaCode;
        // The label animation plays only while the edit-phone row is visible, so a resend from the
        // code screen skips it.
        if (mRlEditPhone.getVisibility() == View.VISIBLE) {
            playPhoneAnimation();
        }
        // The count is reset and any old timer cancelled before a new daemon Timer starts, so two
        // timers never decrement the same counter. Delay 0 runs the first tick at once and the
        // period is 1000 ms.
        countdownSeconds = 60;
        stopTimer();
        timer = new Timer(true);
        timer.schedule(new CountdownTimerTask(this), 0, 1000);
        mViewVCode.requestFocus();
        // After a 200 ms delay the keyboard is shown for the code input that just took focus.
        new Handler().postDelayed(new VCodeShowKeyboardRunnable(this), 200);
    }

    @Override
    public void onBusError(int code, String msg) {
        super.onBusError(code, msg);
        // Only -201 is counted, but every business error still shows its message.
        if (code == -201) {
            verifyErrorCount++;
        }
        ToastUtils.showPlainToast(mContext, msg);
    }

    @Override
    public void onError(Object source, String msg) {
        super.onError(source, msg);
        ToastUtils.showPlainToast(mContext, msg);
    }

    /**
     * A new account (no password yet) goes on to register; otherwise the main screen opens.
     */
    @Override
    public void loginSuccess(RespUser respUser) {
        // The session is saved before the database is initialized, and then isPassword picks the
        // route.
        UserSession.saveLogin(this, respUser);
        BaseDao.init(this);
        if (respUser.getUser().isPassword()) {
            Navigator.navigate("/main/MainActivity");
            // finishAll closes the whole stack after the main screen is requested, including this
            // activity.
            BaseApplication.getApplication().getActivityManage().finishAll();
        } else {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        }
    }

    @Override
    public void getThirdUsersSuc(String third, String openid, String token, int bindStatus) {
        // Bind status 1 logs straight in. Any other value opens the bind screen with the platform,
        // openid, token and kicked-out flag.
        if (bindStatus == 1) {
            presenter.loginThird(third, openid, token);
        } else {
            Intent intent = new Intent(this, ThirdLoginBindActivity.class);
            intent.putExtra("third", third);
            intent.putExtra("openid", openid);
            intent.putExtra("token", token);
            intent.putExtra("isKickedOut", isKickedOut);
            startActivity(intent);
        }
    }

    @Override
    public void getAuthThirdUsersSuc(RespUser respUser) {
        // Third-party login ends on the same path as phone login.
        loginSuccess(respUser);
    }

    @Override
    public void getDevicesLastSuc(RespDeviceLast devices) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked country sets both the bare code and the "+" form. Both labels then show it with
        // a trailing space, for example "+44 ".
        if (requestCode == REQUEST_AREA && resultCode == RESULT_AREA && data != null) {
            selectedAreaCode = data.getStringExtra("areaCode");
            areaCode = "+" + selectedAreaCode;
            mTvAreaCode.setText(String.format("+%s ", selectedAreaCode));
            mTvAreaCodeTop.setText(String.format("+%s ", selectedAreaCode));
        } else if (requestCode == REQUEST_LOGIN_AGAIN && resultCode == RESULT_FIND_PWD) {
            startActivity(new Intent(this, SetPwdAgainActivity.class));
        }
    }
}
