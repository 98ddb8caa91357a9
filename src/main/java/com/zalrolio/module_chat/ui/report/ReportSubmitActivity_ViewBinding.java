/*
 * Attaches ReportSubmitActivity's image grid, count label and text field, and routes submit-button
 * clicks to onSubmitClicked through SubmitClickListener. unbind clears those fields and the
 * button's listener; a second call throws because target is already null.
 */
package com.zalrolio.module_chat.ui.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class ReportSubmitActivity_ViewBinding implements Unbinder {
  private ReportSubmitActivity target;

  /**
   * The button is kept so that unbind can remove the click listener from the same view it was set
   * on.
   */
  private View submitButton;

  @UiThread
  public ReportSubmitActivity_ViewBinding(ReportSubmitActivity target, View source) {
    this.target = target;

    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    target.mTvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'mTvImageCount'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The description names the method this view is needed for, and it appears in the exception
    // thrown if btn_submit is missing.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    submitButton = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImages = null;
    target.mTvImageCount = null;
    target.mEtContent = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
