/*
 * Butter Knife style view binding for RegisterSActivity. The constructor looks up required views
 * in the source layout, assigns them to the activity's fields and attaches click listeners, and
 * unbind undoes this once. Click listeners go on the avatar image, the finish text and a separate
 * select-head text. The avatar and the select-head text use two different listener classes, though
 * both lookup descriptions name onSelHeadClicked. The three clickable views are also kept in
 * private fields, so unbind can detach their listeners after it clears the activity fields.
 */
package com.zalrolio.module.user.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class RegisterSActivity_ViewBinding implements Unbinder {
  private RegisterSActivity target;

  private View viewIvHead;

  private View viewTvFinish;

  private View viewTvSelHead;

  @UiThread
  public RegisterSActivity_ViewBinding(final RegisterSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onSelHeadClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new RegisterSSelHeadClickListener(this,target
    ));
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onFinishClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new RegisterSFinishClickListener(this,target
    ));
    // This view is bound only for its click, so no activity field receives it, and viewTvSelHead
    // is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_sel_head, "method 'onSelHeadClicked'");
    viewTvSelHead = view;
    view.setOnClickListener(new RegisterSSelHeadButtonListener(this,target
    ));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSActivity target = this.target;
    // A second unbind call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mEtNickname = null;
    target.mLlContent = null;
    target.mTvFinish = null;

    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTvSelHead.setOnClickListener(null);
    viewTvSelHead = null;
  }
}
