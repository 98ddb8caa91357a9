/*
 * ButterKnife binding for MainActivity. The constructor looks up each annotated view in source and
 * assigns it to the activity's fields. unbind clears them again. A binding can be cleared once.
 */
package com.zalrolio.module.main.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrolio.module.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the view is missing or has another
    // type.
    target.mRvMainTab = Utils.findRequiredViewAsType(source, R.id.rv_main_tab, "field 'mRvMainTab'", RecyclerView.class);
    target.mIvSelCircle = Utils.findRequiredViewAsType(source, R.id.iv_sel_circle, "field 'mIvSelCircle'", ImageView.class);
    // The top bar field is a plain View, so no type cast is needed.
    target.mRlTopBar = Utils.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMainTab = null;
    target.mIvSelCircle = null;
    target.mRlTopBar = null;
    target.mTvTitle = null;
    target.mIvAction = null;
    target.mAnimationView = null;
  }
}
