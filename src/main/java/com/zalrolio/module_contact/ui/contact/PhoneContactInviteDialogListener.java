/*
 * Confirm callback for the invite dialog: it builds SMS text containing the current user's
 * nickname and the app_name string, sends it to the phone number captured at construction, and
 * then dismisses the loading indicator.
 */
package com.zalrolio.module_contact.ui.contact;

import app.util.ContactUtils;
import app.util.UserSession;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;

class PhoneContactInviteDialogListener implements AppDialog.OnConfirmListener {
    final PhoneContactActivity activity;
    final String phone;

    PhoneContactInviteDialogListener(PhoneContactActivity phoneContactActivity, String phoneStr) {
        activity = phoneContactActivity;
        phone = phoneStr;
    }

    @Override
    public void onConfirm(String text) {
        String content = "我是“" + UserSession.getNickname(activity) + "”，点击 http://www.app.example/download 去应用市场下载【" + activity.getString(R.string.app_name) + "】App，和我一起体验兴趣社交。";
        ContactUtils.sendSms(content, phone, activity);
        activity.dismissLoading();
    }
}
