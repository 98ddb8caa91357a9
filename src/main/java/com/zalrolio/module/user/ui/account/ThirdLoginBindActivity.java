/*
 * Binds a third-party sign-in to a phone number through an SMS verification code. init reads the
 * platform, openid and token extras. It then either restores a phone saved in preferences and
 * switches straight to code entry, or starts loading the country list on a background thread.
 * Tapping the get-code view validates the number and asks the LoginPresenter to send a code; the
 * sendMsgSuc callback then starts a once-per-second Timer task built around this activity to run
 * the countdown. loginSuccess stores the session and routes by whether the account has a password,
 * and onActivityResult receives the area code from AreaCodeActivity.
 */
package com.zalrolio.module.user.ui.account;

import app.data.dao.BaseDao;
import app.util.AppUtils;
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
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.RespDeviceLast;
import com.zalrolio.common.bean.RespUser;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.bean.CountryEntity;
import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;
import com.zalrolio.module.user.ui.account.presenter.LoginPresenter;
import com.zalrolio.module.user.ui.account.contract.AccountView;
import com.zalrolio.module.user.phone.PhoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ThirdLoginBindActivity extends ActionBarActivity<LoginPresenter> implements AccountView {

    /**
     * Request and result codes for the area picker and for the login-success return.
     * REQUEST_LOGIN_SUC and RESULT_AREA share the value 1001, but onActivityResult compares them
     * against different arguments.
     */
    public static final int REQUEST_AREA = 100;
    public static final int RESULT_AREA = 1001;
    public static final int REQUEST_LOGIN_SUC = 1001;
    public static final int RESULT_LOGIN_SUC = 1002;

    /* [START] UI variables */

    @BindView(R2.id.et_phone_number)
    EditText mEtPhoneNumber;

    @BindView(R2.id.tv_area_code)
    TextView mTvAreaCode;

    @BindView(R2.id.view_v_code)
    VerifyCodeView mViewVCode;

    @BindView(R2.id.tv_get_v_code)
    TextView mTvGetVCode;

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

    @BindView(R2.id.tv_area_code_top)
    TextView mTvAreaCodeTop;
    /* [END] UI variables */

    /* [START] Member variables */
    String areaCode;
    /**
     * Bare code digits returned by AreaCodeActivity; onActivityResult also sets areaCode to the
     * same digits with a leading plus sign.
     */
    String selectedAreaCode;
    List<CountryEntity> countryList;

    /**
     * Read from the isKickedOut intent extra in init.
     */
    boolean kickedOut;
    /**
     * Either restored from preferences in init or taken from whichever phone field is visible when
     * the get-code view is tapped.
     */
    String phone;
    /**
     * The phone and area code a code was last sent to, recorded in sendMsgSuc or copied from the
     * restored values in init.
     */
    String savedPhone;
    String savedAreaCode;
    /**
     * Replaced on each startTimer call; stopTimer cancels the timer but leaves the reference set.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left before a resend is allowed; sendMsgSuc resets it to 60 and tickCountdown
     * decrements it.
     */
    int count = 60;
    /* [END] Member variables */
    String thirdPlatform;
    /**
     * openId and accessToken come from the openid and token intent extras, read in init together
     * with thirdPlatform.
     */
    String openId;
    String accessToken;

    /**
     * Timer.cancel stops further runs of the scheduled task; a null timer means no countdown was
     * ever started.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Start country codes loading
     */
    private void loadCountries() {
        // Runs CountryLoader on a new thread so the loading work stays off the calling thread.
        new Thread(new CountryLoader(this)).start();
    }

    private void addPhoneWatchers() {
        // Both phone fields get the same watcher type because either one can be the visible input,
        // depending on whether init restored a phone.
        mEtPhone.addTextChangedListener(new PhoneInputWatcher(this));
        mEtPhoneNumber.addTextChangedListener(new PhoneInputWatcher(this));
    }

    private void setVCodeListener() {
        mViewVCode.setListener(new ThirdLoginVCodeListener(this));
    }

    /**
     * Tick every one second(count down)
     */
    final void tickCountdown() {
        // Returns early once the view bindings have been cleared, because unbind sets mTvGetVCode
        // to null.
        if (mTvGetVCode == null) {
            return;
        }
        // Example: after sendMsgSuc sets count to 60, a tick shows 59 and keeps the view disabled;
        // the tick that brings count to 0 re-enables it, shows the resend text and cancels the
        // timer.
        count--;
        if (count <= 0) {
            mTvGetVCode.setEnabled(true);
            stopTimer();
            mTvGetVCode.setText(getString(R.string.resend_vcode));
        } else {
            mTvGetVCode.setEnabled(false);
            mTvGetVCode.setText(String.format(getString(R.string.sms_count_down), String.valueOf(count)));
        }
    }

    private void showKeyboardDelayed() {
        // Focus moves to the code view before the delayed show, so the keyboard opens for it.
        mViewVCode.requestFocus();

        //show keyboard after 200ms
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A Handler created here posts to the looper of the thread that calls this method.
        new Handler().postDelayed(new ThirdLoginShowInputTask(this), 200);
    }

    private void playPhoneAnimation() {
        // Shrinks the phone label's text from 18 to 15 while moving it 73 dp up, both over 500 ms
        // on an accelerating curve; the listener receives the animator's events.
        ObjectAnimator fontAnim = ObjectAnimator.ofFloat(mTvPhoneAnim, "textSize", 18, 15);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(mTvPhoneAnim, "translationY", 0, -DimenUtils.dp2px(73f));
        AnimatorSet set = new AnimatorSet();
        set.play(transAnim).with(fontAnim);
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new ThirdLoginBindAnimatorListener(this));
        set.start();
    }

    /**
     * Set timer to set action button status(enable or disable)
     */
    private void startTimer() {
        // Timer(true) runs on a daemon thread; a delay of 0 with a period of 1000 runs the task at
        // once and then every second.
        timer = new Timer(true);
        task = new ThirdLoginBindTimerTask(this);
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing; passing !isTaskRoot() lets
        // the move happen whether or not this activity is the task's root.
        moveTaskToBack(!isTaskRoot());
    }

    @Override
    public void onBusError(int code, String msg) {
        // Only error codes -201 and -202 produce a toast; any other code is ignored here.
        if (code == -201) {
            ToastUtils.showPlainToast(mContext, "");
        } else if (code == -202) {
            ToastUtils.showPlainToast(mContext, "验证码过期或没找到");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before teardown so the timer thread stops scheduling ticks for a
        // destroyed activity.
        stopTimer();

        super.onDestroy();
    }

    @OnClick(R2.id.view_focus)
    void onFocusClicked(View v) {
        // Opens the keyboard on the main phone field when the focus area is tapped.
        KeyboardUtils.showKeyboard(mEtPhoneNumber);
    }

    @OnClick(R2.id.tv_get_v_code)
    public void onGetVCodeClicked(View v) {
        // init makes mFlCodePhone visible when it restores a phone; in that case the number is
        // read from mEtPhone, otherwise from mEtPhoneNumber.
        if (mFlCodePhone.getVisibility() == View.VISIBLE) {
            phone = mEtPhone.getText().toString().trim();
        } else {
            phone = mEtPhoneNumber.getText().toString().trim();
        }

        // Input that is blank after trimming stops here with the empty-number toast.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showPlainToast(mContext, getString(R.string.login_msg_empty));
            return;
        }

        // The area code is prefixed to the number for validation, e.g. '+86' and '13800000000'
        // become '+8613800000000', and the bare selected code is passed as well.
        if (!PhoneUtils.isPhoneNumberValid(areaCode + phone, selectedAreaCode)) {
            ToastUtils.showPlainToast(mContext, getString(R.string.login_msg_format));
            return;
        }

        // The animation starts right after the request is issued without waiting for sendMsgSuc;
        // the countdown begins only in that callback.
        presenter.sendVCode(areaCode, phone);
        playPhoneAnimation();
    }

    @OnClick({R2.id.tv_area_code, R2.id.tv_area_code_top})
    public void onPWLoginClicked(View v) {
        // Keyboards are hidden before the area picker opens; its answer arrives in
        // onActivityResult under REQUEST_AREA.
        AccountNavigator.hideKeyboard(this);
        KeyboardUtils.hideKeyboard(mViewVCode);

        startActivityForResult(new Intent(this, AreaCodeActivity.class), REQUEST_AREA);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume refocuses the code view and schedules a keyboard show 300 ms later, using a
        // different runnable from the one in showKeyboardDelayed.
        mViewVCode.requestFocus();

        //show keyboard after 300ms
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        new Handler().postDelayed(new ThirdLoginShowInputRunnable(this), 300);
    }

    /*[START] Listeners */

    @OnClick(R2.id.iv_edit_clear)
    void onSwitchClicked(View v) {
        // Clears the restored number and refocuses the field so a new one can be typed.
        mEtPhone.setText("");
        mEtPhone.requestFocus();
    }
    /*[END] Listeners */

    /*[START] UI callbacks */

    @Override
    public void sendMsgSuc(String phone, String areaCode, RespVCode respVCode) {
        // Records the number and area code the code was sent to, restarts the countdown from 60
        // and brings the keyboard up for code entry.
        savedPhone = phone;
        savedAreaCode = areaCode;

        count = 60;
        startTimer();

        showKeyboardDelayed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_third_login_bind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        // Third-party login data arrives as intent extras; isKickedOut defaults to false.
        kickedOut = getIntent().getBooleanExtra("isKickedOut", false);
        thirdPlatform = getIntent().getStringExtra("third");
        openId = getIntent().getStringExtra("openid");
        accessToken = getIntent().getStringExtra("token");

        countryList = new ArrayList<>();

        // With a non-empty stored phone, init restores the number and area code, swaps the phone
        // editor for the code view and enables resending at once, with no countdown.
        String storedPhone = SysConfigStore.getSysPrefs(this).getString("v_code_phone");
        if (!StringUtils.isEmpty(storedPhone)) {
            areaCode = SysConfigStore.getSysPrefs(this).getString("v_code_area");
            phone = storedPhone;

            savedPhone = phone;
            savedAreaCode = areaCode;

            mRlEditPhone.setVisibility(View.GONE);
            mViewVCode.setVisibility(View.VISIBLE);

            mTvAreaCodeTop.setText(areaCode);
            mFlCodePhone.setVisibility(View.VISIBLE);
            mEtPhone.setText(phone);

            mIvEditClear.setVisibility(View.VISIBLE);
            mTvGetVCode.setEnabled(true);

            KeyboardUtils.showKeyboard(mViewVCode);

        } else {
            // Without a stored phone, loading of the country list starts on a background thread.
            loadCountries();
        }

        // The code listener, the phone watchers and the touch handler are attached in both
        // branches.
        setVCodeListener();
        addPhoneWatchers();

        mRlContent.setOnTouchListener(new ThirdLoginBindTouchListener(this));
    }

    @Override
    protected boolean isViewAttached() {
        return false;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    public void DevicesSuc(RespVCode model) {

    }

    @Override
    public void getDevicesLastSuc(RespDeviceLast last) {

    }

    @Override
    public void getThirdUsersSuc(String platform, String openid, String token, int status) {

    }

    @Override
    public void loginSuccess(RespUser model) {
        // SysConfigStore.clearVerifyCode runs before the session is saved and the DAO is
        // initialised.
        SysConfigStore.clearVerifyCode(this);
        Log.d("testdl","loginSuccess---getAccount--------------"+model.getUser().getAccount());
        Log.d("testdl","loginSuccess---getAccount_alias--------------"+model.getUser().getAccount_alias());
        Log.d("testdl","loginSuccess---avatar--------------"+model.getUser().getAvatar());
        UserSession.saveLogin(this, model);
        BaseDao.init(this);
        // Accounts that already have a password go to the main screen and all others go to
        // RegisterActivity; this activity finishes in both cases.
        if (model.getUser().isPassword()) {
            Navigator.navigate("/main/MainActivity");
            finish();
        }else {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An area picker result gives the bare code, e.g. '86', which is stored as
        // selectedAreaCode with areaCode '+86'; both area labels are then refreshed.
        if (requestCode == REQUEST_AREA) {
            if (resultCode == RESULT_AREA) {
                if (data != null) {
                    selectedAreaCode = data.getStringExtra("areaCode");

                    areaCode = "+" + selectedAreaCode;

                    String title = "";
                    mTvAreaCode.setText(String.format(title, selectedAreaCode));
                    mTvAreaCodeTop.setText(String.format(title, selectedAreaCode));
                }
            }
        } else if (requestCode == REQUEST_LOGIN_SUC) {
            // A login-success result opens the main screen and closes this activity.
            if (resultCode == RESULT_LOGIN_SUC) {
                Navigator.navigate("/main/MainActivity");
                finish();
            }
        }
    }

    @Override
    public void getAuthThirdUsersSuc(RespUser model) {
        // 保存用户信息
        UserSession.saveLogin(this, model);
        // Same session save and DAO setup as loginSuccess, but always followed by the home page
        // and finish.
        BaseDao.init(this);
        AppUtils.jumpToHomePage(mContext);
        finish();
    }

}
