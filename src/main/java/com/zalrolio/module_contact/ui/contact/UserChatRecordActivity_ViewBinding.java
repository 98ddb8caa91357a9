/*
 * Binds the record list of UserChatRecordActivity and clears it in unbind. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

public class UserChatRecordActivity_ViewBinding implements Unbinder {
  private UserChatRecordActivity target;

  @UiThread
  public UserChatRecordActivity_ViewBinding(UserChatRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if rv_record is missing from the layout or is not a
    // RecyclerView.
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecord = null;
  }
}
