/*
 * ButterKnife binding for CountClickView. The constructor looks up the three views in source,
 * stores them in the view's fields and attaches click listeners to both icons. unbind clears those
 * fields and listeners again. A view missing from the layout, or of the wrong type, makes the
 * constructor throw with the quoted field description.
 */
package com.zalrolio.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.base.R;

/**
 * Binds CountClickView's count text and its minus and plus icons; both icons send their clicks
 * to CountClickView.onClick.
 */
public class CountClickView_ViewBinding implements Unbinder {
  private CountClickView target;

  /**
   * Kept so that unbind can remove the listeners set here.
   */
  private View minusView;
  private View plusView;

  @UiThread
  public CountClickView_ViewBinding(CountClickView target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_count_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_count_minus, "field 'ivMinus'", ImageView.class);
    minusView = view;
    // Each icon's listener receives this binding and the target view.
    view.setOnClickListener(new DebouncedFirstClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_count_plus, "field 'ivPlus' and method 'onClick'");
    target.ivPlus = Utils.castView(view, R.id.iv_count_plus, "field 'ivPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncedSecondClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CountClickView target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    target.tvCount = null;
    target.ivMinus = null;
    target.ivPlus = null;

    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
