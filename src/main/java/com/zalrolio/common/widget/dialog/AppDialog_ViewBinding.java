/*
 * Connects an AppDialog to the views of its layout and routes five click targets to
 * AppDialog.onClick. The constructor must run on the UI thread once the layout exists. It fills
 * eighteen dialog fields and puts a debouncing listener on each clickable view, keeping those
 * views in its own fields. unbind() reverses this: it nulls the dialog's fields and detaches the
 * listeners, and it may be called only once per binding.
 */
package com.zalrolio.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.base.R;

public class AppDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the binding as already cleared.
   */
  private AppDialog target;

  /**
   * Kept so unbind() can detach the listeners; the minus and plus views have no matching dialog
   * field.
   */
  private View leftButtonView;
  private View rightButtonView;
  private View cancelButtonView;
  private View minusButtonView;
  private View plusButtonView;

  @UiThread
  public AppDialog_ViewBinding(AppDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field, so a layout missing any of these ids fails here.
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", LinearLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", EditText.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.llCountView = Utils.findRequiredViewAsType(source, R.id.ll_count_view, "field 'llCountView'", LinearLayout.class);
    // Clickable views are first fetched as a plain View so the same object gets both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new LeftButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new RightButtonClickListener(this, target));
    target.btnLine = Utils.findRequiredView(source, R.id.btn_line, "field 'btnLine'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
    target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
    target.sLayoutContent = Utils.findRequiredViewAsType(source, R.id.sLayout_content, "field 'sLayoutContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    // R.id.minus and R.id.plus are different ids from iv_minus and iv_plus, and they are bound
    // only for clicks.
    view = Utils.findRequiredView(source, R.id.minus, "method 'onClick'");
    minusButtonView = view;
    view.setOnClickListener(new MinusClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.plus, "method 'onClick'");
    plusButtonView = view;
    view.setOnClickListener(new PlusClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check above.
    this.target = null;

    target.dialogLayout = null;
    target.llCenter = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.edtInput = null;
    target.ivMinus = null;
    target.edtCount = null;
    target.ivPlus = null;
    target.llCountView = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnLine = null;
    target.contentLayout = null;
    target.llBottom = null;
    target.tvBottomTitle = null;
    target.llContext = null;
    target.sLayoutContent = null;
    target.tvCancel = null;

    // The listeners hold both this binding and the dialog, so removing them stops the views from
    // keeping those objects reachable.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    minusButtonView.setOnClickListener(null);
    minusButtonView = null;
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
  }
}
