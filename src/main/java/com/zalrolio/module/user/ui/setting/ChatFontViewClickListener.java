/*
 * Click listener that passes each click that gets through ButterKnife's debouncing to the chat
 * font activity's onViewClicked.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatFontViewClickListener extends DebouncingOnClickListener {
  final SetChatFontActivity_ViewBinding binding;

  final SetChatFontActivity activity;

  ChatFontViewClickListener(SetChatFontActivity_ViewBinding binding,
      SetChatFontActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
