/*
 * Connects the five help rows of HelpAndFeedbackActivity to their click listeners and keeps each
 * view so unbind can remove it. As the description strings state, menu1_rl goes to onViewClicked,
 * menu1_r2 to onMenu1Clicked, and menu1_r3 through menu1_r5 to onMenu13Clicked through
 * onMenu15Clicked. unbind works once; the second call throws IllegalStateException.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  private View menu1View;

  private View menu2View;

  private View menu3View;

  private View menu4View;

  private View menu5View;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.menu1_rl, "method 'onViewClicked'");
    this.menu1View = view;
    view.setOnClickListener(new HelpViewClickListener(this, target));
    // The menuN field numbers follow the binding order, not the handler names; menu2View holds the
    // menu1_r2 row.
    view = Utils.findRequiredView(source, R.id.menu1_r2, "method 'onMenu1Clicked'");
    this.menu2View = view;
    view.setOnClickListener(new HelpMenu1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu1_r3, "method 'onMenu13Clicked'");
    this.menu3View = view;
    view.setOnClickListener(new HelpMenu13ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu1_r4, "method 'onMenu14Clicked'");
    this.menu4View = view;
    view.setOnClickListener(new HelpMenu14ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu1_r5, "method 'onMenu15Clicked'");
    this.menu5View = view;
    view.setOnClickListener(new HelpMenu15ClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before the views, so a repeat unbind is caught by the check above.
    this.target = null;

    this.menu1View.setOnClickListener(null);
    this.menu1View = null;

    this.menu2View.setOnClickListener(null);
    this.menu2View = null;

    this.menu3View.setOnClickListener(null);
    this.menu3View = null;

    this.menu4View.setOnClickListener(null);
    this.menu4View = null;

    this.menu5View.setOnClickListener(null);
    this.menu5View = null;
  }
}
