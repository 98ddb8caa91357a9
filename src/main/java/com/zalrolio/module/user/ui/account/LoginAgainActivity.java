/*
 * Re-login screen for a user whose phone number and country code are already stored. init reads
 * the phone, country code, avatar and nickname from the system preferences, shows the phone
 * masked, and sets up the password field and both action buttons. Either action button checks the
 * password and passes the stored country code, the stored phone and the password to
 * LoginPresenter.login with type "pwd". The presenter answers through loginSuccess or onBusError.
 * Each -708 error raises pwdErrorCount, and from five errors on the screen stops calling the
 * presenter. The verification-code variant is opened for request 1001, and a 101 result from it
 * closes this screen.
 */
package com.zalrolio.module.user.ui.account;

import app.data.dao.BaseDao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.RespDeviceLast;
import com.zalrolio.common.bean.RespUser;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.account.contract.AccountView;
import com.zalrolio.module.user.ui.account.keyboard.DualButton;
import com.zalrolio.module.user.ui.account.presenter.LoginPresenter;

import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.PhoneFormatter;
import app.util.SysConfigStore;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

/**
 * 再次登录页面
 */
public class LoginAgainActivity extends ActionBarActivity<LoginPresenter> implements AccountView {

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.btn_action_top)
    Button mBtnActionTop;
    @BindView(R2.id.btn_action)
    Button mBtnAction;
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.rl_edit_pwd)
    RelativeLayout mRlEditPwd;
    @BindView(R2.id.et_pwd)
    EditText mEtPwd;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    /**
     * Stored phone and country code, read in init and sent unchanged with every login request.
     */
    String phone;
    String countryCode;
    DualButton buttonHelper;
    /**
     * Only onBusError raises this, and nothing in this class lowers it. After five -708 errors,
     * each click shows the limit toast instead of logging in.
     */
    private int pwdErrorCount = 0;
    /**
     * Set from the "isKickedOut" intent extra. When it is true, init asks the presenter for the
     * last device, and getDevicesLastSuc then shows the result.
     */
    private boolean isKickedOut;

    /**
     * Bound to both action buttons. The keyboard is hidden first, and the trimmed password must
     * not be empty. The request goes out only while fewer than five wrong-password errors have
     * been counted. After the fifth -708, pwdErrorCount is 5, so the click only shows the limit
     * toast.
     */
    @OnClick({R2.id.btn_action, R2.id.btn_action_top})
    public void onGetVCodeClicked(View v) {
        KeyboardUtils.hideKeyboard(v);
        String pwdStr = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdStr)) {
            ToastUtils.showPlainToastRes(R.string.toast_pwd_not_null);
            return;
        }
        if (pwdErrorCount >= 5) {
            ToastUtils.showPlainToast("用户名或密码错误超过5次");
        } else {
            // Type "pwd" asks for password login. Phone and country code come from preferences,
            // not from anything the user types here.
            presenter.login(countryCode, phone, pwdStr, "pwd");
        }
    }

    /**
     * Tapping the password row opens the soft keyboard on the password field.
     */
    @OnClick(R2.id.rl_edit_pwd)
    void onFocusClicked(View v) {
        KeyboardUtils.showKeyboard(mEtPwd);
    }

    @OnClick(R2.id.tv_find_pwd)
    void onFindPwd() {
        showForgetPwdDialog();
    }
    /**
     * Asks for confirmation first. Confirm clears the cached profile and then logs out through
     * UserSession. Cancel leaves the session as it is.
     */
    @OnClick(R2.id.tv_switch_account)
    void onSwitchClicked(View v) {
        new AppDialog(context)
                .setMessage(getString(R.string.switch_account_hint))
                .showCancelButton()
                .setConfirmListener(new AppDialog.ConfirmListener() {
                    @Override
                    public void onConfirmClicked(AppDialog dialog, View confirmView) {
                        UserSession.clearCachedProfile(context);
                        UserSession.logout(context, false);
                    }
                }).show();
    }

    /**
     * Opens the verification-code re-login screen under request 1001. onActivityResult closes this
     * screen only when that screen returns 101.
     */
    @OnClick(R2.id.tv_switch_type)
    void onSwitchTypeClicked() {
        Intent intent = new Intent(this, VCodeLoginAgainActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Forgot-password dialog. If Util.isSimChanged reports no change, the action sets result 2000,
     * finishes this screen and dismisses the dialog. Otherwise it shows a SIM-changed toast,
     * clears the cached profile and logs out, and it does not dismiss the dialog in this branch.
     */
    private void showForgetPwdDialog() {
        View view = View.inflate(this, R.layout.dialog_forget_pwd_login, null);
        AppDialog dialog = new AppDialog(this, 0)
                .setView(view);
        dialog.setup();
        final AppDialog finalDialog = dialog;
        view.findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Util.isSimChanged(context)) {
                    setResult(2000);
                    finish();
                    finalDialog.dismiss();
                } else {
                    ToastUtils.showPlainToast("卡已更换，请重新登录！");
                    UserSession.clearCachedProfile(context);
                    UserSession.logout(context, false);
                }
            }
        });
        dialog.show();
    }

    private void initListeners() {
        mEtPwd.addTextChangedListener(new PwdTextWatcher(this));
        // The current hint is read once here and given to the focus listener as a fixed string.
        String pwdHint = mEtPwd.getHint().toString();
        mEtPwd.setOnFocusChangeListener(new LoginAgainPwdFocusListener(this, pwdHint));

    }

    @Override
    protected boolean isViewAttached() {
        return false;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login_again;
    }

    /**
     * Runs once the views are bound. If V_CODE_INDEX is 1, the verification-code screen starts at
     * once. The rest of init still runs, so this screen is set up if that one comes back with
     * anything other than 101.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        if(SysConfigStore.getSysPrefs(this).getInt("V_CODE_INDEX",0)==1){
            Intent intent = new Intent(this, VCodeLoginAgainActivity.class);
            startActivityForResult(intent, 1001);
        }
        phone = SysConfigStore.getSysPrefs(context).getString("phone");
        countryCode = SysConfigStore.getSysPrefs(context).getString("country_code");
        String avatarStr = SysConfigStore.getSysPrefs(context).getString("avatar");
        isKickedOut = getIntent().getBooleanExtra("isKickedOut", false);
        // The stored avatar value is appended to SysConfigStore.getFileServerAddr(). The nickname goes
        // to the loader as well.
        String avatar = SysConfigStore.getFileServerAddr(context) + avatarStr;
        String name = SysConfigStore.getSysPrefs(context).getString("nickname");
        ImageLoader2.loadAvatar(mIvHead, avatar, name);
        // Only a kicked-out user triggers the last-device lookup.
        if (isKickedOut) {
            presenter.getLastDevice();
        }
        mTvPhone.setText(PhoneFormatter.formatMaskedInternational(phone, countryCode));
        mTvNickname.setText(name);

        initListeners();
        // Ties the lower and top action buttons to the content layout. onResume resets the helper
        // with selectButton(false).
        buttonHelper = new DualButton(mBtnAction, mBtnActionTop, mRlContent);
        mRlContent.setOnTouchListener(new LoginAgainPwdTouchListener(this));
    }

    /**
     * Passing !isTaskRoot() makes the move work in both cases: false is enough when this activity
     * is the task root, and true lets a non-root activity send the whole task back.
     */
    @Override
    public void onBackPressed() {
        // 返回时将应用移到后台，不关闭页面
        moveTaskToBack(!isTaskRoot());
    }

    /**
     * Required by AccountView. This screen never requests a code, so the callback is empty.
     */
    @Override
    public void sendMsgSuc(String areaCode, String phone, RespVCode respVCode) {

    }

    @Override
    public void getDevicesLastSuc(RespDeviceLast respDeviceLast) {
        showLoginOtherDialog(respDeviceLast);
    }

    /**
     * A "vcode" login type maps to the verification-code label, and any other value maps to the
     * password label. The format string then gets the login time as yyyy-MM-dd HH:mm:ss, that
     * label and the device name, in that order. equals is called on the login type, so it must not
     * be null.
     */
    @SuppressLint("SetTextI18n")
    private void showLoginOtherDialog(RespDeviceLast respDeviceLast) {
        View view = View.inflate(this, R.layout.dialog_share_card_tips, null);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        mTvTitle.setText(R.string.title_account_login_other);
        TextView contentTv = view.findViewById(R.id.content_tv);
        String loginStyle = "";
        if (respDeviceLast.getDevice().getLogin_type().equals("vcode")) {
            loginStyle = context.getString(R.string.vcoce);
        } else {
            loginStyle = context.getString(R.string.pwd);
        }
        String info1 = String.format(context.getString(R.string.msg_account_login_other), TimeUtils.formatTime(respDeviceLast.getDevice().getLogin_at(), "yyyy-MM-dd HH:mm:ss"),
                loginStyle, respDeviceLast.getDevice().getName());
        contentTv.setText(info1);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setText(getString(R.string.confirm));
        AppDialog dialog = new AppDialog(context)
                .setView(view);
        // Confirm only dismisses the dialog, and the user stays on the re-login screen.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The session is saved first, then BaseDao is initialised and the home page is opened.
     * finishAll runs last and closes the tracked activities, this screen among them.
     */
    @Override
    public void loginSuccess(RespUser respUser) {
        Log.d("testdl", "loginSuccess---getAccount--------------" + respUser.getUser().getAccount());
        Log.d("testdl", "loginSuccess---getAccount_alias--------------" + respUser.getUser().getAccount_alias());
        Log.d("testdl", "loginSuccess---avatar--------------" + respUser.getUser().getAvatar());
        UserSession.saveLogin(this, respUser);
        BaseDao.init(this);
        AppUtils.jumpToHomePage(context);
        BaseApplication.getApplication().getActivityManage().finishAll();
    }

    public void DevicesSuc(RespVCode respVCode) {

    }

    /**
     * The third-party login callbacks are part of AccountView and do nothing on this screen.
     */
    @Override
    public void getAuthThirdUsersSuc(RespUser respData) {

    }

    @Override
    public void getThirdUsersSuc(String loginType, String validationStatus, String tokenStatus, int validate) {

    }

    /**
     * Base handling runs first. -708 counts toward the five-error limit and shows the
     * wrong-credentials toast, and -701 shows the user-not-found toast. Any other code gets only
     * the base handling.
     */
    @Override
    public void onBusError(int code, String msg) {
        super.onBusError(code, msg);
        if (-708 == code) {// 用户名或密码错误
            pwdErrorCount++;
            ToastUtils.showPlainToastRes(R.string.account_or_pwd_error);
        } else if (-701 == code) {
            ToastUtils.showPlainToastRes(R.string.toast_user_not_exist);
        }
    }

    /**
     * Only request 1001 with result 101 closes this screen. Any other result, a cancel included,
     * leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1001 && resultCode == 101) {
            finish();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Each time the screen comes back, both action buttons are reset. The null check covers a
     * resume that comes before init has created the helper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (buttonHelper != null) {
            buttonHelper.selectButton(false);
        }
    }
}
