/*
 * Binder for BaseSearchActivity. The constructor looks up the three views in source and assigns
 * them to the activity's fields, throwing if any is missing or of the wrong type. It also wires
 * tv_cancel to onCancelClicked through a debouncing listener. unbind clears those fields and the
 * click listener, and can run only once.
 */
package com.zalrolio.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.ClearEditText;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  private View cancelView;

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // The view is kept in a field so unbind can remove its listener.
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    cancelView.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRvResult = null;
    target.mTvEmpty = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
