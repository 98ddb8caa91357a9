/*
 * Binds SettingActivity's version and app-name labels and attaches a click listener to eight row
 * views, one per screen or action in the activity. Each clickable view is kept in its own field
 * because unbind must detach its listener. The target reference guards against a second unbind.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null value means the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * One field per clickable view, each filled in the constructor and cleared in unbind.
   */
  private View logoutView;
  private View msgNotifyView;
  private View commonSettingsView;
  private View lineSelectView;
  private View securitySettingView;
  private View privacySettingsView;
  private View aboutSettingsView;
  private View helpFeedbackView;

  @UiThread public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has another view type; the
    // quoted text names the field in that error.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mAppName'", TextView.class);
    // Views are looked up in a fixed order, each stored before its listener is set. A missing id
    // stops the constructor at that view, leaving later rows without listeners.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onLogoutClicked'");
    logoutView = view;
    view.setOnClickListener(new SettingLogoutClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.msg_notifycation_rl, "method 'onMsgNotifyClicked'");
    msgNotifyView = view;
    view.setOnClickListener(new SettingMsgNotifyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_common_settings, "method 'onCommonSettingClicked'");
    commonSettingsView = view;
    view.setOnClickListener(new SettingCommonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_line_select, "method 'onLineSelectClicked'");
    lineSelectView = view;
    view.setOnClickListener(new SettingLineSelectClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.security_setting_rl, "method 'onViewClicked'");
    securitySettingView = view;
    view.setOnClickListener(new SettingViewClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.privacy_settings_rl, "method 'onPrivacyClicked'");
    privacySettingsView = view;
    view.setOnClickListener(new SettingPrivacyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.about_settings_rl, "method 'onAboutClicked'");
    aboutSettingsView = view;
    view.setOnClickListener(new SettingAboutClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.help_feedback_rl, "method 'onhelpClicked'");
    helpFeedbackView = view;
    view.setOnClickListener(new SettingHelpClickListener(this,target));
  }

  /**
   * The labels are cleared from the activity first. Then every row's listener is removed and its
   * reference dropped, in the same order as in the constructor.
   */
  @Override @CallSuper public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mAppName = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    msgNotifyView.setOnClickListener(null);
    msgNotifyView = null;
    commonSettingsView.setOnClickListener(null);
    commonSettingsView = null;
    lineSelectView.setOnClickListener(null);
    lineSelectView = null;
    securitySettingView.setOnClickListener(null);
    securitySettingView = null;
    privacySettingsView.setOnClickListener(null);
    privacySettingsView = null;
    aboutSettingsView.setOnClickListener(null);
    aboutSettingsView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
  }
}
