/*
 * Saves the edited nickname. It trims the input into activity.pendingNickname, validates it, and
 * calls updateNickname only when it differs from the stored nickname.
 */
package com.zalrolio.module.user.ui.user;

import app.util.InputValidator;
import app.util.UserSession;

import android.view.View;

import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

class SaveNameListener implements View.OnClickListener {
    final UserDetailActivity activity;
    SaveNameListener(UserDetailActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        activity.pendingNickname = activity.inputEdit.getText().toString().trim();
        // pendingNickname is set before validation, so it keeps the last attempt even when
        // InputValidator rejects it; 12 is passed as the length argument.
        if (!InputValidator.validateNotEmptyAndLength(activity.pendingNickname, activity.mContext, 12)) return;
        String oldText = UserSession.getNickname(activity.mContext);
        if (oldText.equals(activity.pendingNickname)) { activity.editTextDialog.dismiss(); return; }
        ((UserProfilePresenter) activity.presenter).updateNickname(activity.pendingNickname);
    }
}
