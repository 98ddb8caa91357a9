package com.zalrolio.module_contact.ui.contact;

import android.view.View;

/**
 * 选择联系人页面中的点击监听器
 */
class SelectContactClickListener implements View.OnClickListener {
  /**
   * Sends the action button click to the activity's toggleSelectAll.
   */
  final SelectContactActivity activity;

  SelectContactClickListener(SelectContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.toggleSelectAll();
  }
}
