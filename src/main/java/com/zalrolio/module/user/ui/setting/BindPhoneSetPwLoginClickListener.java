package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneSetPwLoginClickListener extends DebouncingOnClickListener {
  final BindPhoneSetActivity_ViewBinding binding;
  final BindPhoneSetActivity activity;
  BindPhoneSetPwLoginClickListener(BindPhoneSetActivity_ViewBinding binding, BindPhoneSetActivity activity) { this.binding = binding; this.activity = activity;}
  @Override public void doClick(View view) {  activity.onPWLoginClicked(view);  }
}
