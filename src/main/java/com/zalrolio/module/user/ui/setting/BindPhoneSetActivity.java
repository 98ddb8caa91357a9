/*
 * Binds a new phone number to the account. The user picks an area code, enters a phone number, and
 * requests an SMS code through PhonePresenterImpl. sendSmsSuc starts a one-second Timer countdown
 * that keeps the resend control disabled until it expires. updatePhoneSuc stores the new country
 * code and phone in UserSession, posts EVENT_UPDATE_PHONE and closes the screen. Area codes load
 * on a background thread at start, and the countdown timer is cancelled in onDestroy.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.EventBusUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespVCode;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.phone.PhoneUtils;
import com.zalrolio.module.user.ui.account.AreaCodeActivity;
import com.zalrolio.module.user.ui.setting.contract.SendSmsView;
import com.zalrolio.module.user.ui.setting.presenter.PhonePresenterImpl;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneSetActivity extends ActionBarActivity<PhonePresenterImpl> implements SendSmsView {

  /**
   * Request code for AreaCodeActivity; onActivityResult accepts an area only when this code pairs
   * with RESULT_AREA.
   */
  public static final int REQUEST_AREA = 100;
  public static final int RESULT_AREA = 1001;

  @BindView(R2.id.tv_warm_id)
  TextView mTvWarmId;
  @BindView(R2.id.et_phone)
  EditText mEtPhone;
  @BindView(R2.id.et_v_code)
  EditText mEtVCode;
  @BindView(R2.id.tv_get_v_code)
  TextView mTvGetVCode;
  @BindView(R2.id.tv_area_code)
  TextView mTvAreaCode;

  /**
   * Submit button placed in the action bar's right slot; it starts disabled.
   */
  Button finishButton;

  /**
   * areaCode is the bare code, and areaCodePrefix is the same code with a leading "+". Both are
   * set together in onActivityResult.
   */
  String areaCode;
  String areaCodePrefix;

  private TimerTask timerTask;
  private Timer timer;
  /**
   * Seconds left before a resend is allowed. sendSmsSuc resets it to 60.
   */
  int countDown = 60;

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_bind_phone_set;
  }

  @Override
  protected PhonePresenterImpl createPresenter() {
    return new PhonePresenterImpl();
  }

  @Override
  protected void initViews() {
    showTitle("");

    // The submit button lives in a separately inflated layout that becomes the action bar's right
    // view.
    View actionBarRight = View.inflate(context, R.layout.layout_btn_actionbar_right, null);
    finishButton = (Button) actionBarRight.findViewById(R.id.btn_finish);
    finishButton.setEnabled(false);
    finishButton.setOnClickListener(new BindPhoneSetSubmitClickListener(this));
    actionBar.setRightView(actionBarRight);

    mTvWarmId.setText(UserSession.getAccountName(this));

    addTextWatchers();
    // Runs BindPhoneSetCountryLoader on a new thread so loading area codes does not block
    // initViews.
    loadAreaCodes();
  }

  private void loadAreaCodes() {
    new Thread(new BindPhoneSetCountryLoader(this)).start();
  }

  private void addTextWatchers() {
    mEtPhone.addTextChangedListener(new BindPhoneSetTextWatcher(this));
    mEtVCode.addTextChangedListener(new BindPhoneTextWatcher(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelling the picker or returning another code keeps the previous area code.
    if (requestCode == REQUEST_AREA && resultCode == RESULT_AREA && data != null) {
      this.areaCode = data.getStringExtra("areaCode");
      // For example, an areaCode of "86" gives areaCodePrefix "+86".
      areaCodePrefix = "+" + this.areaCode;
      mTvAreaCode.setText(String.format("", areaCode));
    }
  }

  @OnClick(R2.id.tv_area_code)
  public void onPWLoginClicked(View view) {
    startActivityForResult(new Intent(this, AreaCodeActivity.class), REQUEST_AREA);
  }

  @OnClick(R2.id.tv_get_v_code)
  public void onGetVCodeClicked(View view) {
    String phone = mEtPhone.getText().toString().trim();
    // Checks in order. An empty trimmed phone shows one message. A number that fails PhoneUtils
    // validation, built as prefix plus phone, shows another. Only a number that passes both checks
    // is sent to the presenter.
    if (StringUtils.isEmpty(phone)) {
      ToastUtils.showPlainToast(context, getString(R.string.login_msg_empty));
    } else if (!PhoneUtils.isPhoneNumberValid(areaCodePrefix + phone, areaCode)) {
      ToastUtils.showPlainToast(context, getString(R.string.login_msg_format));
    } else {
      presenter.sendVcode(areaCodePrefix, phone);
    }
  }

  @Override
  public void sendSmsSuc(RespVCode data) {
    // Resetting before each start means a new code always gives a full 60-second wait.
    countDown = 60;
    startTimer();
    KeyboardUtils.showKeyboard(mEtVCode);
  }

  @Override
  public void updatePhoneSuc(String country_code, String phone) {
    ToastUtils.showSuccessToast("手机号绑定成功");
    UserSession.setCountryCode(this, country_code);
    UserSession.setPhone(this, phone);
    EventBusUtils.postEvent(new Event("EVENT_UPDATE_PHONE"));
    finish();
  }

  @Override
  public void onBusError(int errno, String errstr) {
    // Only codes -201, -202 and -710 show a toast; any other error code is silently ignored here.
    if (errno == -201) {
      ToastUtils.showPlainToast(context, "");
    } else if (errno == -202) {
      ToastUtils.showPlainToast(context, "验证码过期或没找到");
    } else if (errno == -710) {
      ToastUtils.showPlainToast(context, "手机号已经绑定");
    }
  }

  @Override
  protected void onDestroy() {
    // Stops the timer before teardown so no more ticks are scheduled.
    cancelTimer();
    super.onDestroy();
  }

  private void cancelTimer() {
    // The timer is null until the first successful SMS send.
    if (timer != null) {
      timer.cancel();
    }
  }

  private void startTimer() {
    // A daemon Timer, so it does not keep the process alive. The first tick runs at once (delay
    // 0), then one runs every 1000 ms.
    timer = new Timer(true);
    timerTask = new BindPhoneSetCountdownTask(this);
    timer.schedule(timerTask, 0, 1000);
  }

  final void updateCountDown() {
    // unbind sets mTvGetVCode to null, so a tick after teardown does nothing.
    if (mTvGetVCode == null) {
      return;
    }

    // The first tick after a reset lowers 60 to 59 and shows it, so the control stays disabled for
    // ticks 59 through 1. On the 60th tick, about 59 seconds later, the count reaches 0, the
    // control is re-enabled with the resend text, and the timer stops.
    countDown--;
    if (countDown <= 0) {
      mTvGetVCode.setEnabled(true);
      cancelTimer();
      mTvGetVCode.setText(getString(R.string.resend_vcode));
    } else {
      mTvGetVCode.setEnabled(false);
      mTvGetVCode.setText(String.format(getString(R.string.sms_count_down), String.valueOf(countDown)));
    }
  }
}
