/*
 * Binds AreaCodeActivity's views. The constructor looks up the indexable layout and the search
 * view and attaches a click handler to the search view; unbind reverses this and may run only
 * once.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class AreaCodeActivity_ViewBinding implements Unbinder {
  private AreaCodeActivity target;

  private View searchView;

  @UiThread
  public AreaCodeActivity_ViewBinding(AreaCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view has a different type.
    target.mIlCountry = Utils.findRequiredViewAsType(source, R.id.il_country, "field 'mIlCountry'", IndexableLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
    // Kept so that unbind can detach the listener later.
    searchView = view;
    view.setOnClickListener(new AreaCodeSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCodeActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIlCountry = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
