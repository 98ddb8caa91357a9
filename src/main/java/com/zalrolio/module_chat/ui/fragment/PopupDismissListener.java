/*
 * Dismiss listener that showSessionMenu sets on each session menu popup; its onDismiss has an
 * empty body.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  final ChatListFragment fragment;

  PopupDismissListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
  }
}
