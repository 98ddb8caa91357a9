/*
 * Passes each checked-state change of a compound button to
 * MessageNotificationActivity.onMsgNotifycationVoiceChecked, together with the button and its new
 * state. Unlike the click listeners, nothing is debounced, so every toggle reaches the activity.
 */
package com.zalrolio.module.user.ui.setting;

class MsgNotifyVoiceCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  final MessageNotificationActivity_ViewBinding binding;

  final MessageNotificationActivity activity;

  MsgNotifyVoiceCheckListener(MessageNotificationActivity_ViewBinding binding,
      MessageNotificationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
    activity.onMsgNotifycationVoiceChecked(button, isChecked);
  }
}
