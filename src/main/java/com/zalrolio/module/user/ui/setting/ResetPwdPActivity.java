/*
 * Password reset screen for the signed-in user: the phone number and country code come from
 * UserSession rather than from input, and are shown in a hint. Requesting a code calls the
 * presenter, and a reported send starts the CountdownTimer on the get-code label. Either of two
 * action buttons, handled together through DualButton, checks the code and password before asking
 * the presenter to reset; success logs the user out through UserSession.
 */
package com.zalrolio.module.user.ui.setting;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.common.utils.helper.CountdownTimer;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.ui.account.keyboard.DualButton;
import com.zalrolio.module.user.ui.setting.presenter.PasswordPresenter;
import com.zalrolio.module.user.ui.setting.contract.PasswordView;

import app.util.EditTextUtils;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.UserSession;

public class ResetPwdPActivity extends ActionBarActivity<PasswordPresenter>
    implements PasswordView {
  /**
   * 倒计时助手
   */
  CountdownTimer countDownHelper;

  /**
   * 按钮状态助手
   */
  DualButton buttonStateHelper;

  @BindView(R.id.rl_content)
  RelativeLayout mRlContent;
  @BindView(R.id.et_v_code)
  EditText mEtVCode;
  @BindView(R.id.et_pwd)
  EditText mEtPwd;
  @BindView(R.id.btn_action_top)
  Button mBtnActionTop;
  @BindView(R.id.btn_action)
  Button mBtnAction;
  @BindView(R.id.tv_get_v_code)
  TextView mTvGetVCode;
  @BindView(R.id.tv_phone)
  TextView mTvPhone;
  String phoneNumber;
  String areaCode;

  /**
   * 返回上一页
   */
  @OnClick(R.id.iv_back)
  void onBackClicked() {
    finish();
  }

  /**
   * 获取验证码
   */
  @OnClick(R.id.tv_get_v_code)
  void onGetVCodeClicked() {
    // Sends the stored area code and phone as loaded in showPhoneHint; this screen does no format
    // check before the request.
    presenter.sendSmsCode(areaCode, phoneNumber);
  }

  @Override
  public void resetPwdSuc(String msg) {
    ToastUtils.showSuccessToast("");
    // After a successful reset the session is ended rather than just closing this screen.
    UserSession.logout(this, false);
  }

  @Override
  public void onBusError(int errorCode, String description) {
    if (-201 == errorCode) {
      ToastUtils.showPlainToast(context, "");
    } else if (-202 == errorCode) {
      ToastUtils.showPlainToast(context, "验证码过期或没找到");
    } else if (-710 == errorCode) {
      ToastUtils.showPlainToast(context, "手机号已经绑定");
    }
  }

  /**
   * 下一步
   */
  @OnClick({ R.id.btn_action, R.id.btn_action_top })
  void onActionClicked(View view) {
    KeyboardUtils.hideKeyboard(view);
    String pwd = mEtPwd.getText().toString().trim();
    String vCode = mEtVCode.getText().toString().trim();
    // The code must be exactly four characters after trimming, e.g. 123 or 12345 is rejected
    // locally before any request.
    if (vCode.length() != 4) {//加上本地校验
      ToastUtils.showPlainToast("");
      return;
    }
    // A true result means the password was rejected, so the reset is not sent.
    if (InputValidator.validatePassword(pwd, this)) {
      return;
    }
    // There is no repeat-password field here; the code and password go straight to the presenter.
    presenter.resetPassword(pwd, vCode, areaCode, phoneNumber);
  }

  /***
   * 更新提交按钮
   */
  final void updateSubmitButton() {
    String vCode = mEtVCode.getText().toString().trim();
    String pwd = mEtPwd.getText().toString().trim();
    // Both action buttons are enabled only when the code and password are non-empty after
    // trimming.
    if (TextUtils.isEmpty(vCode) || TextUtils.isEmpty(pwd)) {
      buttonStateHelper.setButtonsEnabled(false);
    } else {
      buttonStateHelper.setButtonsEnabled(true);
    }
  }

  @OnClick({ R.id.rl_v_code })
  void onRlVCodeClicked() {
    KeyboardUtils.showKeyboard(mEtVCode);
  }

  /***
   * 显示虚拟键盘
   */
  @OnClick({ R.id.rl_password })
  void onRlPasswordClicked() {
    KeyboardUtils.showKeyboard(mEtPwd);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // countDownHelper is created in initView, so this call depends on initView having run.
    countDownHelper.cancelCountdown();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // buttonStateHelper is created only in initView; the check skips the call until it exists.
    if (buttonStateHelper != null) {
      buttonStateHelper.showTopButton(false);
    }
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  protected void initView() {
    //设置倒计时
    countDownHelper = new CountdownTimer(this);
    showPhoneHint();
    bindInputListeners();
    buttonStateHelper = new DualButton(mBtnAction, mBtnActionTop, mRlContent);
    mRlContent.setOnTouchListener(new ResetPwdPTouchListener(this));
  }

  @Override
  public void sendSmsSuc(RespVCode object) {
    countDownHelper.startCountdown(mTvGetVCode);
  }

  /**
   * 绑定输入监听
   */
  private void bindInputListeners() {
    EditTextUtils.addTextChangeListener(mEtVCode, new ResetPwdPInputWatcher(this));//验证码
    EditTextUtils.addTextChangeListener(mEtPwd, new ResetPwdTextWatcher(this));//密码
  }

  /**
   * 显示发送到哪个手机号
   */
  private void showPhoneHint() {
    // The area code is used exactly as stored, with no plus added, both in the hint and in later
    // requests.
    areaCode = UserSession.getCountryCode(this);
    phoneNumber = UserSession.getPhone(this);
    String phone = areaCode + " " + phoneNumber;
    mTvPhone.setText(String.format("验证码将发送至 %s", phone));
  }

  @Override
  protected PasswordPresenter createPresenter() {
    return new PasswordPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_reset_pwd_p;
  }
  @Override
  protected boolean isViewAttached() {
    return false;
  }
}
