/*
 * Binds TransmitMsgActivity's views from a root view and wires four clickable views to handlers
 * through per-view listener classes. The constructor fills the activity's view fields and keeps a
 * reference to each clickable view. unbind clears those fields and detaches every listener so the
 * activity and its views can be released. Each binding supports one unbind; a second call throws.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class TransmitMsgActivity_ViewBinding implements Unbinder {
  private TransmitMsgActivity target;

  private View mulSelView;

  private View cancelView;

  private View sendView;

  private View searchView;

  @UiThread
  public TransmitMsgActivity_ViewBinding(final TransmitMsgActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired calls throw an exception naming the field when the id is missing
    // from the layout, so a layout mismatch shows up at bind time and not as a later null.
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_mul_sel, "field 'mTvMulSel' and method 'onMulSelClicked'");
    target.mTvMulSel = Utils.castView(view, R.id.tv_mul_sel, "field 'mTvMulSel'", TextView.class);
    mulSelView = view;
    view.setOnClickListener(new TransmitMsgMulSelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancelClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new TransmitMsgCancelClickListener(this, target));
    target.mFlSelBar = Utils.findRequiredViewAsType(source, R.id.fl_sel_bar, "field 'mFlSelBar'", FrameLayout.class);
    target.mRvSelSession = Utils.findRequiredViewAsType(source, R.id.rv_sel_session, "field 'mRvSelSession'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onSendMulClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new TransmitMsgSendClickListener(this, target));
    // fl_search has no field on the activity and only gets a listener, so searchView is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
    searchView = view;
    view.setOnClickListener(new TransmitMsgSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmitMsgActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;
    target.mTvMulSel = null;
    target.mTvCancel = null;
    target.mFlSelBar = null;
    target.mRvSelSession = null;
    target.mBtnSend = null;

    mulSelView.setOnClickListener(null);
    mulSelView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
