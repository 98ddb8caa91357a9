/*
 * Passes each checked-state change of a compound button to
 * MessageNotificationActivity.onMsgNotifycationSheckChecked, together with the button and its new
 * state. Unlike the click listeners, nothing is debounced, so every toggle reaches the activity.
 */
package com.zalrolio.module.user.ui.setting;

class MsgNotifySheetCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  final MessageNotificationActivity_ViewBinding binding;

  final MessageNotificationActivity activity;

  MsgNotifySheetCheckListener(MessageNotificationActivity_ViewBinding binding,
      MessageNotificationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
    activity.onMsgNotifycationSheckChecked(button, isChecked);
  }
}
