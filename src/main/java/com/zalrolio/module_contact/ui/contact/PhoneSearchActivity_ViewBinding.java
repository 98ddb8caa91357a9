/*
 * Butter Knife binding for PhoneSearchActivity. It binds the search field and the result list, and
 * sends clicks on the cancel view to onCancelClicked through PhoneSearchCancelClickListener.
 * unbind nulls the fields, detaches the listener and throws if the bindings were already cleared.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.module_contact.R;

public class PhoneSearchActivity_ViewBinding implements Unbinder {
  private PhoneSearchActivity target;

  /**
   * Cancel view kept so unbind can detach its listener.
   */
  private View viewCancel;

  @UiThread
  public PhoneSearchActivity_ViewBinding(final PhoneSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field or method, if the id is missing or the view has
    // another type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new PhoneSearchCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail fast instead of clearing twice.
    this.target = null;

    target.mEtSearch = null;
    target.mRvResult = null;

    // Removing the listener drops the view's reference to the activity through the listener.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
