/*
 * Finds the child views of a MultipleItemView by resource id inside a source view, stores them in
 * the target's fields, and sets those fields back to null on unbind. The constructor fills every
 * field in one pass, and unbind can succeed only once because it clears the stored target before
 * clearing the fields.
 */
package com.zalrolio.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.base.R;

/**
 * Holds the bound MultipleItemView until unbind clears it; a null value means the bindings are
 * already gone.
 */
public class MultipleItemView_ViewBinding implements Unbinder {
  private MultipleItemView target;

  @UiThread
  public MultipleItemView_ViewBinding(MultipleItemView target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing from source, so
    // a layout without rl_layout fails here at construction rather than later.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'layout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'content'", LinearLayout.class);
    // The two divider lines are fetched as plain View with no type check, so any view type
    // carrying these ids fits.
    target.topLine = Utils.findRequiredView(source, R.id.line_top, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.line_bottom, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call hits the null check and throws "Bindings already cleared."
    MultipleItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to the views found in the constructor.
    target.rlLayout = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.edtText = null;
    target.layout = null;
    target.content = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
