/*
 * Wires PeopleNearByActivity's views in ButterKnife style. The constructor looks up the result
 * RecyclerView and the back and more views in source, then attaches debounced listeners that call
 * the activity's onViewClicked and onMoreClicked. unbind reverses this exactly once: it clears the
 * activity's field, detaches both listeners and drops the view references.
 */
package com.zalrolio.module_dynamic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_dynamic.R;

public class PeopleNearByActivity_ViewBinding implements Unbinder {
  private PeopleNearByActivity target;

  private View backView;

  private View moreView;

  @UiThread
  public PeopleNearByActivity_ViewBinding(final PeopleNearByActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* lookups fail if the id is absent from source; the quoted string names the
    // field or method in that failure's message.
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener later.
    backView = view;
    view.setOnClickListener(new BackViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMoreClicked'");
    moreView = view;
    view.setOnClickListener(new MoreViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleNearByActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
