/*
 * Attaches click listeners to the five row views of GeneralSettingActivity and keeps each view so
 * unbind can detach it later. According to the description strings, the rows target
 * onChatBgClicked, onClearHostoryClicked, onClearCacheClicked, onGeneralClicked and
 * onChatSytleClicked. No activity fields are assigned. unbind works once and throws
 * IllegalStateException on a second call.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class GeneralSettingActivity_ViewBinding implements Unbinder {
  private GeneralSettingActivity target;

  private View chatBgView;

  private View clearHistoryView;

  private View clearCacheView;

  private View mulLanguageView;

  private View chatStyleView;

  @UiThread
  public GeneralSettingActivity_ViewBinding(GeneralSettingActivity target, View source) {
    this.target = target;
    // findRequiredView throws with this description when the id is absent from the layout, so each
    // of the five rows must exist.
    View view = Utils.findRequiredView(source, R.id.rl_chat_bg, "method 'onChatBgClicked'");
    this.chatBgView = view;
    view.setOnClickListener(new ChatBgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clear_hostory, "method 'onClearHostoryClicked'");
    this.clearHistoryView = view;
    view.setOnClickListener(new ClearHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClearCacheClicked'");
    this.clearCacheView = view;
    view.setOnClickListener(new GeneralClearCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_mul_language, "method 'onGeneralClicked'");
    this.mulLanguageView = view;
    view.setOnClickListener(new GeneralClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_chat_style, "method 'onChatSytleClicked'");
    this.chatStyleView = view;
    view.setOnClickListener(new GeneralSettingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind fails at the null check instead of reaching views
    // that are already null.
    this.target = null;

    this.chatBgView.setOnClickListener(null);
    this.chatBgView = null;

    this.clearHistoryView.setOnClickListener(null);
    this.clearHistoryView = null;

    this.clearCacheView.setOnClickListener(null);
    this.clearCacheView = null;

    this.mulLanguageView.setOnClickListener(null);
    this.mulLanguageView = null;

    this.chatStyleView.setOnClickListener(null);
    this.chatStyleView = null;
  }
}
