/*
 * Connects a SingleSettingActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches a click listener that calls
 * back into the activity for the add-member button, chat background row, stick and disturb
 * switches, back button, report row and clear-history row. Views with a listener are also kept
 * here so unbind can detach them. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class SingleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a second unbind is detected.
   */
  private SingleSettingActivity target;

  /**
   * Each View field below holds a view that was given a click listener, kept only so unbind can
   * remove that listener.
   */
  private View addMemberView;

  private View chatBgView;

  private View stickView;

  private View disturbView;

  private View backView;

  private View reportView;

  private View clearHistoryView;

  /**
   * Runs on the UI thread; each required lookup throws if the id is missing from source, so a
   * layout lacking any of these views fails here rather than on first use.
   */
  @UiThread
  public SingleSettingActivity_ViewBinding(SingleSettingActivity target, View source) {
    this.target = target;

    View view;
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'ivAddMember' and method 'onViewClicked'");
    target.ivAddMember = Utils.castView(view, R.id.iv_add_member, "field 'ivAddMember'", ImageView.class);
    addMemberView = view;
    view.setOnClickListener(new ViewClickListener(this, target));
    target.rlGroupManage = Utils.findRequiredViewAsType(source, R.id.rl_group_manage, "field 'rlGroupManage'", RelativeLayout.class);
    target.rlSearchChatMsg = Utils.findRequiredViewAsType(source, R.id.seach_chat_msg, "field 'rlSearchChatMsg'", RelativeLayout.class);
    target.rlDistrub = Utils.findRequiredViewAsType(source, R.id.rl_disturb, "field 'rlDistrub'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_bg, "field 'rlChatBg' and method 'onSelChatBgClicked'");
    target.rlChatBg = Utils.castView(view, R.id.rl_chat_bg, "field 'rlChatBg'", RelativeLayout.class);
    chatBgView = view;
    view.setOnClickListener(new ChatBgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sw_msg_stick, "field 'swMsgStick' and method 'onStickClicked'");
    target.swMsgStick = Utils.castView(view, R.id.sw_msg_stick, "field 'swMsgStick'", Switch.class);
    stickView = view;
    view.setOnClickListener(new StickClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sw_msg_disturb, "field 'swMsgDisturb' and method 'onDisturbClicked'");
    target.swMsgDisturb = Utils.castView(view, R.id.sw_msg_disturb, "field 'swMsgDisturb'", Switch.class);
    disturbView = view;
    view.setOnClickListener(new DisturbClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new SingleSettingBackClickListener(this, target));
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.hostoryLine = Utils.findRequiredView(source, R.id.hostory_line, "field 'hostoryLine'");
    target.setTopLine = Utils.findRequiredView(source, R.id.set_top_line, "field 'setTopLine'");
    target.reportLine = Utils.findRequiredView(source, R.id.report_line, "field 'reportLine'");
    // The report and clear-history rows only get a click listener; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onReportClicked'");
    reportView = view;
    view.setOnClickListener(new SingleSettingReportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_clear_hostory, "method 'onViewClicked'");
    clearHistoryView = view;
    view.setOnClickListener(new SingleSettingViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSettingActivity target = this.target;
    // A repeated call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.ivAddMember = null;
    target.rlGroupManage = null;
    target.rlSearchChatMsg = null;
    target.rlDistrub = null;
    target.rlChatBg = null;
    target.swMsgStick = null;
    target.swMsgDisturb = null;
    target.ivBack = null;
    target.nickNameTv = null;
    target.hostoryLine = null;
    target.setTopLine = null;
    target.reportLine = null;

    // Removing each listener drops the view's reference to a listener that holds the activity,
    // then the view reference itself is cleared.
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    chatBgView.setOnClickListener(null);
    chatBgView = null;
    stickView.setOnClickListener(null);
    stickView = null;
    disturbView.setOnClickListener(null);
    disturbView = null;
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
