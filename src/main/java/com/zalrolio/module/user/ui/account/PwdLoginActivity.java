/*
 * Account-and-password login screen. Either action button validates the typed account and
 * password, then calls AccountLoginPresenter.login with an empty country code and type "account".
 * On success the session is saved, BaseDao is initialised, the main route is opened and all
 * tracked activities are finished. Business errors arrive in onBusError, where the
 * wrong-credential codes raise pwdErrorCount. From five such errors on, a click shows a limit
 * toast instead of logging in.
 */
package com.zalrolio.module.user.ui.account;

import app.data.dao.BaseDao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.activity.WebViewActivity;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.RespUser;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.account.contract.LoginView;
import com.zalrolio.module.user.ui.account.keyboard.DualButton;
import com.zalrolio.module.user.ui.account.presenter.AccountLoginPresenter;

import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.Navigator;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UserSession;

/**
 * 密码登录
 */
public class PwdLoginActivity extends ActionBarActivity<AccountLoginPresenter> implements LoginView {

    /**
     * REQUEST_CODE together with RESULT_CODE selects the go-home branch in onActivityResult.
     * REQUEST_AREA tags the area-code picker request.
     */
    public final static int RESULT_AREA = 1001;
    public final static int RESULT_CODE = 1002;
    public final static int REQUEST_AREA = 100;//请求区号界面的结果
    public final static int REQUEST_CODE = 1001;
    @BindView(R2.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R2.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.btn_action_top)
    Button mBtnActionTop;
    @BindView(R2.id.btn_action)
    Button mBtnAction;
    DualButton buttonHelper;
    @BindView(R2.id.et_password)
    EditText mEtPassword;
    /**
     * -708 and -801 in onBusError raise this, and nothing in this class lowers it. Once it reaches
     * 5, the login click stops calling the presenter.
     */
    private int pwdErrorCount = 0;

    /**
     * The checks run in order, and each failure stops with a toast. They are: empty account,
     * account length outside 6 to 10 characters, empty password, then
     * InputValidator.validatePassword. For example, a 5-digit account shows the wrong-credentials
     * toast and sends no request. A true result from validatePassword counts as a rejection here.
     */
    @OnClick({R2.id.btn_action, R2.id.btn_action_top})
    public void onLoginClicked(View v) {
        KeyboardUtils.hideKeyboard(v);
        String phone = mEtPhoneNumber.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showPlainToast(context, getString(R.string.login_msg_empty));
            return;
        }
        if (phone.length() < 6 || phone.length() > 10) {
            ToastUtils.showPlainToastRes(R.string.account_or_pwd_error);
            return;
        }
        String pwdStr = mEtPassword.getText().toString().trim();
        if (StringUtils.isEmpty(pwdStr)) {
            ToastUtils.showPlainToastRes(R.string.toast_pwd_not_null);
            return;
        }
        if (InputValidator.validatePassword(pwdStr, this)) {
            return;
        }
        if (pwdErrorCount >= 5) {
            ToastUtils.showPlainToast("用户名或密码错误超过5次");
        } else {
            // Type "account" with an empty country code, with the account text passed as the phone
            // argument.
            presenter.login("", phone, pwdStr, "account");
        }
    }

    /**
     * Opens AreaCodeActivity for a result under REQUEST_AREA (100).
     */
    @OnClick({R2.id.tv_area_code})
    public void onPWLoginClicked(View v) {
        Intent intent = new Intent(this, AreaCodeActivity.class);
        startActivityForResult(intent, REQUEST_AREA);
    }


    @OnClick({R2.id.rl_edit_pwd})
    void onFocusPwdClicked(View v) {
        KeyboardUtils.showKeyboard(mEtPassword);
    }

    @OnClick(R2.id.rl_focus_phone)
    void onFocusPhoneClicked(View v) {
        KeyboardUtils.showKeyboard(mEtPhoneNumber);
    }

    @OnClick(R2.id.tv_cancel)
    void onBackClicked(View v) {
        finish();
    }

    @OnClick(R2.id.tv_forget_pwd)
    void onForgetPwd(View v) {
        showForgetPwdDialog();
    }

    /**
     * The dialog's action finishes this screen and then dismisses the dialog. No result code is
     * set.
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
                finish();
                finalDialog.dismiss();

            }
        });
        dialog.show();
    }

    private void initTextWatchers() {
        mEtPhoneNumber.addTextChangedListener(new PasswordTextWatcher(this));
        mEtPassword.addTextChangedListener(new PwdLoginPhoneTextWatcher(this));
    }


    @OnClick(R2.id.tv_privacy_p)
    void onPrivacyPClicked(View v) {
        WebViewActivity.actionStart(this, "http://www.messenger.example/fer/protocol/privacy");
    }

    @OnClick(R2.id.tv_user_p)
    void onUserPClicked(View v) {
        WebViewActivity.actionStart(this, "http://www.messenger.example/fer/protocol/user");
    }

    @Override
    protected boolean isViewAttached() {
        return false;
    }

    @Override
    protected AccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login_pwd;
    }

    /**
     * Runs once the views are bound. It creates buttonHelper, which onResume later resets.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        initTextWatchers();
        buttonHelper = new DualButton(mBtnAction, mBtnActionTop, mRlContent);
        mRlContent.setOnTouchListener(new PwdLoginTouchListener(this));
    }

    /**
     * After base handling, the raw error message is shown as a toast.
     */
    @Override
    public void onError(Object obj, String msg) {
        super.onError(obj, msg);
        ToastUtils.showPlainToast(context, msg);
    }

    /**
     * -708 and -801 both count toward the five-error limit and show the same toast. -701 and -709
     * only show their own toasts. Any other code gets only the base handling.
     */
    @Override
    public void onBusError(int code, String msg) {
        super.onBusError(code, msg);
        if (-708 == code) {// 用户名或密码错误
            pwdErrorCount++;
            ToastUtils.showPlainToastRes(R.string.account_or_pwd_error);
        } else if (-701 == code) {
            ToastUtils.showPlainToastRes(R.string.toast_user_not_exist);
        } else if (-709 == code) {
            ToastUtils.showPlainToastRes(R.string.toast_no_set_pwd);
        } else if (-801 == code) {
            //账号或密码错误
            pwdErrorCount++;
            ToastUtils.showPlainToastRes(R.string.account_or_pwd_error);
        }
    }

    /**
     * Only request 1001 with result 1002 opens the main route and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) { //回首页
            Navigator.navigate("/main/MainActivity");
            finish();
        }
    }

    /**
     * Each time the screen comes back, both action buttons are reset. The check guards against a
     * null helper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (buttonHelper != null) {
            buttonHelper.selectButton(false);
        }
    }

    /**
     * The session is saved before BaseDao.init and navigation. finishAll runs last, after the main
     * route has been requested, and closes the tracked activities, this one included.
     */
    @Override
    public void loginSuccess(RespUser respUser) {
        UserSession.saveLogin(this, respUser);
        BaseDao.init(this);
        Navigator.navigate("/main/MainActivity");
        BaseApplication.getApplication().getActivityManage().finishAll();
    }
}
