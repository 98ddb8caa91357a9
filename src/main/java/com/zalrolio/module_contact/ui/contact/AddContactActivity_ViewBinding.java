/*
 * Binds AddContactActivity's hint text and four clickable tiles in the constructor and undoes this
 * in unbind. Each clickable view is kept in its own field so that unbind can clear its listener.
 * The activity reference is cleared first, and that is how a second unbind is detected.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity activity;

  private View viewSearch;

  private View viewInvite;

  private View viewScan;

  private View viewPhone;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each lookup throws if the ID is missing from source, and the error names the field or method
    // given in the description string. Any assignments made before that point stay in place.
    activity.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
    viewSearch = view;
    view.setOnClickListener(new AddContactSearchClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.fl_invite, "method 'onInviteClicked'");
    viewInvite = view;
    view.setOnClickListener(new AddContactInviteClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.fl_scan, "method 'onScanClicked'");
    viewScan = view;
    view.setOnClickListener(new AddContactScanClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.fl_phone, "method 'onPhoneClicked'");
    viewPhone = view;
    view.setOnClickListener(new AddContactPhoneClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity activity = this.activity;
    // Clearing this.activity first makes unbind one-shot: a repeat call finds null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTvHint = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
