/*
 * Connects the privacy settings activity to its layout: the constructor finds six required views
 * in the source hierarchy, stores four as the activity's Switch fields, and attaches one click
 * listener per view that forwards to the activity. unbind reverses this, clearing those fields and
 * every listener, and may run only once per binding.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PrivacySettingActivity target;

  private View verificationSwView;

  private View phoneSwView;

  private View warmIdSwView;

  private View busCardSwView;

  private View contactBlacklistView;

  private View backView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent
    // from the layout, so a missing switch fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.verification_sw, "field 'verificationSw' and method 'onVerificationClicked'");
    // castView fails with an exception if the found view is not a Switch.
    target.verificationSw = Utils.castView(view, R.id.verification_sw, "field 'verificationSw'", Switch.class);
    // The view is kept separately so unbind can detach its listener after the activity's field has
    // been cleared.
    verificationSwView = view;
    view.setOnClickListener(new PrivacyVerificationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.phone_sw, "field 'phoneSw' and method 'onPhoneClicked'");
    target.phoneSw = Utils.castView(view, R.id.phone_sw, "field 'phoneSw'", Switch.class);
    phoneSwView = view;
    view.setOnClickListener(new PrivacyPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.warm_Id_sw, "field 'warmIdSw' and method 'onIdClicked'");
    target.warmIdSw = Utils.castView(view, R.id.warm_Id_sw, "field 'warmIdSw'", Switch.class);
    warmIdSwView = view;
    view.setOnClickListener(new PrivacyIdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bus_card_sw, "field 'busCardSw' and method 'onCardClicked'");
    target.busCardSw = Utils.castView(view, R.id.bus_card_sw, "field 'busCardSw'", Switch.class);
    busCardSwView = view;
    view.setOnClickListener(new PrivacyCardClickListener(this, target));
    // The blacklist row and the back button are bound for clicks only; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.contact_blacklist_rl, "method 'onViewClicked'");
    contactBlacklistView = view;
    view.setOnClickListener(new PrivacyViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new PrivacyBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so any later unbind hits the check above.
    this.target = null;

    target.verificationSw = null;
    target.phoneSw = null;
    target.warmIdSw = null;
    target.busCardSw = null;

    // Removing the listeners drops their references to this binding and to the activity.
    verificationSwView.setOnClickListener(null);
    verificationSwView = null;
    phoneSwView.setOnClickListener(null);
    phoneSwView = null;
    warmIdSwView.setOnClickListener(null);
    warmIdSwView = null;
    busCardSwView.setOnClickListener(null);
    busCardSwView = null;
    contactBlacklistView.setOnClickListener(null);
    contactBlacklistView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
