/*
 * Butter Knife binding for PhoneContactActivity. It binds the indexable list field and routes
 * clicks on the search area to onSearchClicked through PhoneContactSearchClickListener; unbind
 * clears the field and detaches that listener.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class PhoneContactActivity_ViewBinding implements Unbinder {
  private PhoneContactActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewSearch;

  @UiThread
  public PhoneContactActivity_ViewBinding(final PhoneContactActivity target, View source) {
    this.target = target;

    View view;
    target.mILContact = Utils.findRequiredViewAsType(source, R.id.il_contact, "field 'mILContact'", IndexableLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
    viewSearch = view;
    view.setOnClickListener(new PhoneContactSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneContactActivity target = this.target;
    // Unbind may run only once; a second call throws IllegalStateException because the target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mILContact = null;

    // Detaching the listener means the view no longer refers, through it, to this binding or the
    // activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
