/*
 * Binds the message EditText of ReqGroupActivity to the et_message view and releases it again. The
 * constructor fails when the view is missing from the given root. unbind works once: it clears the
 * field and the stored target, and a second call throws IllegalStateException.
 */
package com.zalrolio.module_chat.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class ReqGroupActivity_ViewBinding implements Unbinder {
  private ReqGroupActivity target;

  @UiThread
  public ReqGroupActivity_ViewBinding(ReqGroupActivity target, View source) {
    this.target = target;

    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReqGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMessage = null;
  }
}
