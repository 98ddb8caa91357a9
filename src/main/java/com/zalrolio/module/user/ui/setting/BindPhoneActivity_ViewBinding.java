/*
 * Binds BindPhoneActivity's phone label and attaches click listeners to the contact and update
 * buttons, keeping those two views so unbind can detach them.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity activity;
  private View contactView;
  private View updateView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity activity, View source) {
    this.activity = activity;
    activity.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The button views get no field on the activity, so only this binding keeps them.
    View view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onContactClicked'");
    this.contactView = view;
    view.setOnClickListener(new BindPhoneContactClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onUpdateClicked'");
    this.updateView = view;
    view.setOnClickListener(new BindPhoneUpdateClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds activity null and throws.
    BindPhoneActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clears the activity link first, then the label field, then both listeners.
      this.activity = null;
      target.mTvPhone = null;
      this.contactView.setOnClickListener(null);
      this.contactView = null;
      this.updateView.setOnClickListener(null);
      this.updateView = null;
    }
  }

}
