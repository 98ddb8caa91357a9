/*
 * Finds seven child views (ImageView, TextView, LinearLayout and RelativeLayout instances) inside
 * a source view, assigns them to the layout's fields, and sets them back to null on unbind. As
 * with the activity's binding, the constructor runs first and unbind is valid only once, because
 * it clears its own target reference.
 */
package com.zalrolio.common.x5webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.base.R;

public class LeftTitleLayout_ViewBinding implements Unbinder {
  private LeftTitleLayout target;

  @UiThread
  public LeftTitleLayout_ViewBinding(LeftTitleLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not of the given
    // class. The quoted text names the field in that error.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", ImageView.class);
    target.leftTitleTv = Utils.findRequiredViewAsType(source, R.id.left_title_tv, "field 'leftTitleTv'", TextView.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.middleTitleTv = Utils.findRequiredViewAsType(source, R.id.middle_title_tv, "field 'middleTitleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.rightTitleIv = Utils.findRequiredViewAsType(source, R.id.right_title_iv, "field 'rightTitleIv'", ImageView.class);
    target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftTitleLayout target = this.target;
    // A null target means unbind already ran. A repeated call becomes an IllegalStateException
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBack = null;
    target.leftTitleTv = null;
    target.leftLl = null;
    target.middleTitleTv = null;
    target.rightTitleTv = null;
    target.rightTitleIv = null;
    target.rightLl = null;
  }
}
