/*
 * Swaps the login screen's views around the phone-number animation: the typed number moves into an
 * animated label, then the verification-code input replaces it and the keyboard opens.
 */
package com.zalrolio.module.user.ui.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.util.KeyboardUtils;

class LoginPhoneAnimListener extends AnimatorListenerAdapter {
  final LoginActivity activity;

  LoginPhoneAnimListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    // The label shows the trimmed text, so leading or trailing spaces typed in the field do not
    // appear during the animation.
    String phone = activity.mEtPhoneNumber.getText().toString().trim();
    activity.mTvPhoneAnim.setText(phone);
    // INVISIBLE keeps the editor's space, so the layout does not shift while the animation runs.
    activity.mRlEditPhone.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.mViewVCode.setVisibility(View.VISIBLE);
    activity.mFlCodePhone.setVisibility(View.VISIBLE);
    activity.mEtPhone.setText(activity.phoneNumber);
    activity.mIvEditClear.setVisibility(View.VISIBLE);
    activity.mTvPhoneAnim.setVisibility(View.GONE);

    // Runs after mViewVCode is made visible, so the keyboard opens for a shown view.
    KeyboardUtils.showKeyboard(activity.mViewVCode);
  }
}
