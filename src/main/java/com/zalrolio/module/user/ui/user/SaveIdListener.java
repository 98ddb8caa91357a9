/*
 * Validates the edited account ID and, when it differs from the stored account name, asks the
 * presenter to update it.
 */
package com.zalrolio.module.user.ui.user;

import app.util.AppUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import android.view.View;

import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

class SaveIdListener implements View.OnClickListener {
    final UserDetailActivity activity;
    SaveIdListener(UserDetailActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        String newId = activity.inputEdit.getText().toString().trim();
        // IDs that AppUtils.isNumeric accepts, or that are shorter than 6 characters, are refused
        // with a toast and the dialog stays open.
        if (AppUtils.isNumeric(newId) || newId.length() < 6) {
            ToastUtils.showPlainToast(activity.mContext, "此ID不可用");
            return;
        }
        if (UserSession.getAccountName(activity.mContext).equals(newId)) { activity.editTextDialog.dismiss(); return; }
        ((UserProfilePresenter) activity.presenter).updateAccount(newId);
    }
}
