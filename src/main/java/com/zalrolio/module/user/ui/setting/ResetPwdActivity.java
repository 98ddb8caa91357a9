/*
 * Password reset screen for a user who types a phone number: an area code chosen in
 * AreaCodeActivity sets areaCode and areaCodePrefix, the number is validated against it, and an
 * SMS code is requested through the presenter. sendSmsSuc resets countdownSeconds to 60 and
 * schedules a task every second, and updateCountdown steps the resend label down and re-enables it
 * at zero. Submitting checks the phone, the password and its repeat before asking the presenter to
 * reset, and a reported success closes the screen. onDestroy cancels any running timer.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.phone.PhoneUtils;
import com.zalrolio.module.user.ui.account.AreaCodeActivity;
import com.zalrolio.module.user.ui.setting.presenter.PasswordPresenter;
import com.zalrolio.module.user.ui.setting.contract.PasswordView;

import app.util.EditTextUtils;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPwdActivity extends ActionBarActivity<PasswordPresenter> implements PasswordView {
  /**
   * Request code for the area code picker; onActivityResult acts only when it comes back paired
   * with RESULT_AREA.
   */
  public static final int REQUEST_AREA = 100;

  public static final int RESULT_AREA = 1001;
  /**
   * 验证码倒计时时间
   */
  int countdownSeconds = 60;
  /**
   * Area code as returned by the picker; areaCodePrefix is the same value with a leading plus,
   * e.g. 86 becomes +86.
   */
  String areaCode;
  private Timer timer;

  private TimerTask timerTask;

  @BindView(R.id.tv_area_code)
  TextView mTvAreaCode;
  String areaCodePrefix;
  @BindView(R.id.et_phone)
  EditText mEtPhone;
  @BindView(R.id.et_v_code)
  EditText mEtVCode;
  @BindView(R.id.tv_get_v_code)
  TextView mTvGetVCode;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;
  @BindView(R.id.et_pwd)
  EditText mEtPwd;
  @BindView(R.id.et_re_pwd)
  EditText mEtRePwd;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request or result code leaves the area code unchanged, and a null intent is
    // ignored too.
    if (requestCode == REQUEST_AREA && resultCode == RESULT_AREA) {
      if (data != null) {
        areaCode = data.getStringExtra("areaCode");
        areaCodePrefix = "+" + ResetPwdActivity.this.areaCode;
        mTvAreaCode.setText(String.format("", areaCode));
      }
    }
  }

  private void cancelTimer() {
    // timer stays null until the first SMS success, so destroying the screen before then does
    // nothing here.
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void onBusError(int errorCode, String description) {
    // Only these three error codes produce a toast; any other code, and the description, are
    // ignored here.
    if (-201 == errorCode) {
      ToastUtils.showPlainToast(context, "");
    } else if (-202 == errorCode) {
      ToastUtils.showPlainToast(context, "验证码过期或没找到");
    } else if (-710 == errorCode) {
      ToastUtils.showPlainToast(context, "手机号已经绑定");
    }
  }

  @Override
  protected void onDestroy() {
    // Stops the countdown timer before the activity is torn down, so its ticks do not keep
    // arriving afterwards.
    cancelTimer();
    super.onDestroy();
  }

  /**
   * 提交
   */
  @OnClick({ R.id.btn_submit })
  public void onSubmitClicked() {
    String pw = mEtPwd.getText().toString().trim();
    String pwRe = mEtRePwd.getText().toString().trim();
    String sn = mEtVCode.getText().toString().trim();
    String phone = mEtPhone.getText().toString().trim();
    // Checks run in order phone, password, repeat; the first failure returns without calling the
    // presenter.
    if (!PhoneUtils.isPhoneNumberValid(areaCodePrefix + phone, areaCode)) {
      ToastUtils.showPlainToast(context, getString(R.string.login_msg_format));
      return;
    }
    // A true result from validatePassword means the password was rejected, so submission stops.
    if (InputValidator.validatePassword(pw, this)) {
      return;
    }
    //校验密码
    if (!pw.equals(pwRe)) {
      ToastUtils.showPlainToast("两次输入密码不一致");
      return;
    }
    // The area code is sent with a leading plus, the same value as areaCodePrefix.
    presenter.resetPassword(pw, sn, "+" + areaCode, phone);
  }

  @Override
  public void resetPwdSuc(String msg) {
    ToastUtils.showSuccessToast("");
    finish();
  }

  @Override
  public void sendSmsSuc(RespVCode object) {
    countdownSeconds = 60;
    // 开始60秒倒计时
    startTimer();
    KeyboardUtils.showKeyboard(mEtVCode);
  }

  /**
   * 更新倒计时状态
   */
  final void updateCountdown() {
    // unbind sets this field to null, so a tick arriving after unbind returns without touching the
    // count.
    if (mTvGetVCode == null) {
      return;
    }
    // Worked example: starting from 60 the first call shows 59, and the 60th call reaches 0,
    // re-enables the label, stops the timer and shows the resend text.
    countdownSeconds -= 1;
    if (countdownSeconds <= 0) {
      mTvGetVCode.setEnabled(true);
      cancelTimer();
      mTvGetVCode.setText(getString(R.string.resend_vcode));
    } else {
      mTvGetVCode.setEnabled(false);
      mTvGetVCode.setText(
          String.format(getString(R.string.sms_count_down), String.valueOf(countdownSeconds)));
    }
  }

  final void updateSubmitState() {
    String vCode = mEtVCode.getText().toString().trim();
    String phone = mEtPhone.getText().toString().trim();
    String psw = mEtPwd.getText().toString().trim();
    String psw1 = mEtRePwd.getText().toString().trim();

    // Submit stays disabled while any of the four trimmed fields is empty, so whitespace-only
    // input counts as empty.
    if (TextUtils.isEmpty(vCode) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(psw)
        || TextUtils.isEmpty(psw1)) {
      mBtnSubmit.setEnabled(false);
    } else {
      mBtnSubmit.setEnabled(true);
    }
  }

  /**
   * 绑定监听
   */
  private void bindInputListeners() {
    EditTextUtils.addTextChangeListener(mEtPhone, new ResetPwdNewPwdWatcher(this));
    EditTextUtils.addTextChangeListener(mEtVCode, new ResetPwdSubmitWatcherA(this));
    EditTextUtils.addTextChangeListener(mEtPwd, new ResetPwdSubmitWatcherB(this));
    EditTextUtils.addTextChangeListener(mEtRePwd, new ResetPwdSubmitWatcherC(this));
    mEtRePwd.setOnEditorActionListener(new ResetPwdEditorActionListener(this));
  }

  private void startBackgroundTask() {
    new Thread(new ResetPwdCountryLoader(this)).start();
  }

  private void startTimer() {
    // A daemon timer, so its thread does not keep the process alive; the task runs at once and
    // then every 1000 ms.
    timer = new Timer(true);
    timerTask = new ResetPwdCountdownTask(this);
    timer.schedule(timerTask, 0, 1000);

  }

  @Override
  protected void initView() {
    showTitle("");
    bindInputListeners();
    startBackgroundTask();
  }

  @OnClick(R.id.tv_area_code)
  public void onPWLoginClicked(View view) {
    Intent intent = new Intent(this, AreaCodeActivity.class);
    startActivityForResult(intent, REQUEST_AREA);
  }

  @OnClick(R.id.tv_get_v_code)
  public void onGetVCodeClicked(View view) {
    String phone = mEtPhone.getText().toString().trim();
    // An empty number is reported before the format is checked, and only a well-formed number
    // triggers an SMS request.
    if (StringUtils.isEmpty(phone)) {
      ToastUtils.showPlainToast(context, getString(R.string.login_msg_empty));
    } else if (!PhoneUtils.isPhoneNumberValid(areaCodePrefix + phone, areaCode)) {
      ToastUtils.showPlainToast(context, getString(R.string.login_msg_format));
    } else {
      presenter.sendSmsCode(areaCodePrefix, phone);
    }
  }

  @Override
  protected PasswordPresenter createPresenter() {
    return new PasswordPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_reset_pwd;
  }
}
