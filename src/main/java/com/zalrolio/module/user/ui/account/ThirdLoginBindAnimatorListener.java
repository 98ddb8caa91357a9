/*
 * Animator callbacks that switch ThirdLoginBindActivity from its phone-entry row to its code-entry
 * views.
 */
package com.zalrolio.module.user.ui.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.util.KeyboardUtils;

class ThirdLoginBindAnimatorListener extends AnimatorListenerAdapter {
  final ThirdLoginBindActivity activity;

  ThirdLoginBindAnimatorListener(ThirdLoginBindActivity activity) {
    this.activity = activity;
  }

  /**
   * At the end, the code view and the code-phone frame appear, the phone field is filled from
   * activity.phone, the animated label is removed, and the keyboard opens on the code view.
   */
  @Override
  public void onAnimationEnd(Animator animation) {
    activity.mViewVCode.setVisibility(View.VISIBLE);
    activity.mFlCodePhone.setVisibility(View.VISIBLE);
    activity.mEtPhone.setText(activity.phone);
    activity.mIvEditClear.setVisibility(View.VISIBLE);
    activity.mTvPhoneAnim.setVisibility(View.GONE);
    KeyboardUtils.showKeyboard(activity.mViewVCode);
  }

  /**
   * At the start, the trimmed phone text is copied into the animated label. The edit row becomes
   * invisible but keeps its space in the layout.
   */
  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    String phone = activity.mEtPhoneNumber.getText().toString().trim();
    activity.mTvPhoneAnim.setText(phone);
    activity.mRlEditPhone.setVisibility(View.INVISIBLE);
  }
}
