/*
 * Connects StorageSpaceActivity to its layout: it fills sizeTv and attaches a click listener to
 * the clear button, and unbind undoes both so the views no longer reference the activity.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class StorageSpaceActivity_ViewBinding implements Unbinder {
  private StorageSpaceActivity target;

  private View clearButton;

  @UiThread
  public StorageSpaceActivity_ViewBinding(final StorageSpaceActivity target, View source) {
    this.target = target;

    View view;
    // The Utils.findRequired* lookups throw if the id is not in the layout, and the error message
    // names the field or method given here.
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClearHostoryClicked'");
    clearButton = view;
    view.setOnClickListener(new StorageClearHistoryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageSpaceActivity target = this.target;
    // unbind may be called only once; target is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeTv = null;

    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}
