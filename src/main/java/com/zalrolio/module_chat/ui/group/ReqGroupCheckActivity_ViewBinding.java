/*
 * Binds the views of ReqGroupCheckActivity's layout onto the activity's fields, attaches the three
 * button listeners, and undoes both in unbind. The constructor looks up each id in the source view
 * and fails if a view is absent or has the wrong type; the quoted field and method names only feed
 * that error message. The three views that carry listeners are kept in fields so unbind can detach
 * them. unbind may run once per instance; a second call throws.
 */
package com.zalrolio.module_chat.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class ReqGroupCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ReqGroupCheckActivity target;

  private View reqAgainView;

  private View rejectView;

  private View agreeView;

  @UiThread
  public ReqGroupCheckActivity_ViewBinding(final ReqGroupCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvAddType = Utils.findRequiredViewAsType(source, R.id.tv_add_type, "field 'mTvAddType'", TextView.class);
    target.mLlAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The request-again button is looked up once as a plain View so the same instance gets both
    // the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_req_again, "field 'mBtnReqAgain' and method 'onReqAgainClicked'");
    target.mBtnReqAgain = Utils.castView(view, R.id.btn_req_again, "field 'mBtnReqAgain'", Button.class);
    reqAgainView = view;
    view.setOnClickListener(new ReqAgainClickListener(this, target));
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    // Reject and agree buttons have no field on the activity; only their listeners are bound, and
    // the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onRejectClicked'");
    rejectView = view;
    view.setOnClickListener(new RejectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgreeClicked'");
    agreeView = view;
    view.setOnClickListener(new AgreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReqGroupCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above
    // instead of touching the activity again.
    this.target = null;

    target.mIvHead = null;
    target.mTvNickName = null;
    target.mTvInfo = null;
    target.mTvAddType = null;
    target.mLlAction = null;
    target.mTvStatus = null;
    target.mBtnReqAgain = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvGroupName = null;

    // Detaching the listeners drops the views' references to the listeners, which hold this
    // binding and the activity.
    reqAgainView.setOnClickListener(null);
    reqAgainView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
