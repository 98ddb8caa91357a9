/*
 * Assigns GroupQrCardActivity's card and head image views from the source layout and throws if
 * either is missing or is not an ImageView. unbind nulls both fields once; calling it a second
 * time throws.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class GroupQrCardActivity_ViewBinding implements Unbinder {
  private GroupQrCardActivity target;

  @UiThread
  public GroupQrCardActivity_ViewBinding(GroupQrCardActivity target, View source) {
    this.target = target;

    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GroupQrCardActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCard = null;
    target.mIvHead = null;
  }
}
