/*
 * Signs a returning user back in with an SMS code, using the phone, country code, avatar and
 * nickname stored in preferences. init shows the avatar and a masked number and wraps the two
 * action buttons in a DualButton helper; either button asks the LoginPresenter for a code. Once
 * sendMsgSuc reports the code was sent, V_CODE_INDEX is set to 1 and a once-per-second Timer task
 * runs the countdown shown on the buttons. onBackClicked and loginSuccess set V_CODE_INDEX back to
 * 0, and loginSuccess also opens the home page and finishes all activities.
 */
package com.zalrolio.module.user.ui.account;

import app.data.dao.BaseDao;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.PhoneFormatter;
import app.util.SysConfigStore;
import app.util.ToastUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.account.keyboard.DualButton;
import com.zalrolio.module.user.ui.account.presenter.LoginPresenter;
import com.zalrolio.module.user.ui.account.contract.AccountView;

import java.util.Timer;
import java.util.TimerTask;

public class VCodeLoginAgainActivity extends ActionBarActivity<LoginPresenter> implements AccountView {

  @BindView(R2.id.tv_switch_account)
  TextView mTvSwitchAccount;

  @BindView(R2.id.iv_head)
  ImageView mIvHead;
  @BindView(R2.id.tv_nickname)
  TextView mTvNickname;
  @BindView(R2.id.tv_phone)
  TextView mTvPhone;
  @BindView(R2.id.view_v_code)
  VerifyCodeView mViewVCode;
  @BindView(R2.id.btn_action)
  Button mBtnAction;
  @BindView(R2.id.rl_content)
  RelativeLayout mRlContent;
  @BindView(R2.id.btn_action_top)
  Button mBtnActionTop;

  /* [END] UI variables */

  /* [START] Member variables */
  private DualButton buttonHelper;

  /**
   * Replaced on each startTimer call; stopTimer only cancels the timer and does not clear the
   * reference.
   */
  private Timer timer;
  private TimerTask task;
  /**
   * Seconds left before the buttons allow a resend; sendMsgSuc resets it to 60.
   */
  private int count = 60;
  /**
   * Account phone and country code, read from preferences in init and sent unchanged with each
   * code request.
   */
  String phone;
  String countryCode;
  /* [END] Member variables */

  private void stopTimer() {
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void onBackPressed() {
    // Hides the keyboard from the code view before the inherited back handling runs.
    KeyboardUtils.hideKeyboard(mViewVCode);

    super.onBackPressed();
  }

  @Override
  public void onBusError(int code, String msg) {
    if (code == -201) {
      // Counts -201 errors for this activity instance, while -202 shows a fixed message.
      errorCount = errorCount + 1;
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
    // Cancels the countdown before teardown so the timer stops scheduling ticks for a destroyed
    // activity.
    stopTimer();

    super.onDestroy();
  }

  @OnClick(2131428115)
  void onBackClicked(View v) {
    // Stores V_CODE_INDEX as 0, the same value loginSuccess writes, before closing.
    SysConfigStore.getSysPrefs(mContext).putInt2("V_CODE_INDEX",0);
    finish();
  }

  @OnClick({R2.id.btn_action,R2.id.btn_action_top})
  public void onGetVCodeClicked(View v) {
    // Hides the keyboard from the tapped button's window, then requests a code for the stored
    // number; sendMsgSuc continues the flow.
    KeyboardUtils.hideKeyboard(v);

    presenter.sendVCode(countryCode, phone);
  }

  @OnClick(R2.id.tv_switch_account)
  void onSwitchClicked(View v) {
    // Asks for confirmation first; VCodeLoginAgainConfirmListener receives the confirm action.
    AppDialog dialog = new AppDialog(mContext);
    dialog
        .setMessage("切换账号将会退出当前页面 确认退出吗？")
        .showCancel()
        .setOnConfirmListener(new VCodeLoginAgainConfirmListener(this))
        .show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_login_again_v_code;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void init() {
    phone = SysConfigStore.getSysPrefs(mContext).getString("phone");
    countryCode = SysConfigStore.getSysPrefs(mContext).getString("country_code");
    String avatarName = SysConfigStore.getSysPrefs(mContext).getString("avatar");
    // The avatar URL is the file server address followed by the stored avatar name, and the
    // nickname is passed to the loader as well.
    String avatarUrl = SysConfigStore.getFileServerAddr(mContext) + avatarName;
    String nickname = SysConfigStore.getSysPrefs(mContext).getString("nickname");
    ImageLoader2.loadAvatar(mIvHead, avatarUrl, nickname);
    // Shows the number masked in international form with the stored country code.
    mTvPhone.setText(PhoneFormatter.formatMaskedInternational(phone,countryCode));
    mTvNickname.setText(nickname);

    setVCodeListener();

    // The helper gets both buttons and the content layout, which also receives the touch listener
    // below.
    buttonHelper = new DualButton(mBtnAction, mBtnActionTop, mRlContent);

    mRlContent.setOnTouchListener(new VCodeLoginAgainTouchListener(this));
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
  public void getAuthThirdUsersSuc(RespUser model) {

  }

  @Override
  public void loginSuccess(RespUser model) {
    // V_CODE_INDEX goes back to 0 before the session is saved and the DAO is initialised.
    SysConfigStore.getSysPrefs(this).putInt2("V_CODE_INDEX", 0);
    Log.d("testdl","loginSuccess---getAccount--------------"+model.getUser().getAccount());
    Log.d("testdl","loginSuccess---getAccount_alias--------------"+model.getUser().getAccount_alias());
    Log.d("testdl","loginSuccess---avatar--------------"+model.getUser().getAvatar());
    UserSession.saveLogin(this, model);
    BaseDao.init(this);
    AppUtils.jumpToHomePage(mContext);
    // The home page is opened first; then the application's activity manager is told to finish all
    // its activities.
    BaseApplication.getApplication().getActivityManage().finishAll();
  }

  @Override
  public void sendMsgSuc(String phone, String areaCode, RespVCode respVCode) {
    // Stores V_CODE_INDEX as 1 once a code is sent, then restarts the countdown from 60 and brings
    // up the keyboard.
    SysConfigStore.getSysPrefs(this).putInt2("V_CODE_INDEX", 1);

    count = 60;
    startTimer();

    showKeyboardDelayed();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Skipped while buttonHelper is still null, before init has created it.
    if (buttonHelper != null) {
      buttonHelper.selectButton(false);
    }
  }

  int errorCount = 0;

  private void setVCodeListener() {
    mViewVCode.setListener(new VCodeLoginAgainCodeListener(this));
  }

  /**
   * Tick every one second(count down)
   */
  final void tickCountdown() {
    // Ticks are skipped while buttonHelper reports isIncomplete, so the count pauses instead of
    // running down. Example from 60: one tick shows 59 with both buttons disabled, and the tick
    // that reaches 0 enables them, shows the resend text and cancels the timer.
    if (buttonHelper != null && !buttonHelper.isIncomplete()) {
      count--;
      if (count <= 0) {
        buttonHelper.setButtonsEnabled(true);
        buttonHelper.setText(getString(R.string.resend_vcode));

        stopTimer();
      } else {
        buttonHelper.setButtonsEnabled(false);
        buttonHelper.setText(String.format(getString(R.string.sms_count_down), String.valueOf(count)));
      }
    }
  }

  private void showKeyboardDelayed() {
    // Focus moves to the code view before the keyboard show, which is posted 200 ms later.
    mViewVCode.requestFocus();

    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    new Handler().postDelayed(new VCodeLoginAgainShowInputRunnable(this), 200);
  }

  /**
   * Set timer to set action button status(enable or disable)
   */
  private void startTimer() {
    // A daemon Timer runs the task immediately and then every 1000 ms.
    timer = new Timer(true);
    task = new VCodeLoginAgainTimerTask(this);
    timer.schedule(task, 0, 1000);
  }
}
