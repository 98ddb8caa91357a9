/*
 * Despite its name, saves the edited text as the signature. It reads inputEdit, compares the
 * trimmed text with the stored signature and calls updateSignature.
 */
package com.zalrolio.module.user.ui.user;

import app.util.UserSession;

import android.view.View;

import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

class ConfirmNicknameListener implements View.OnClickListener {
    final UserDetailActivity activity;
    ConfirmNicknameListener(UserDetailActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        // The dialog closes first, so it is gone even when the text is unchanged and no request is
        // sent.
        activity.editTextDialog.dismiss();
        String newText = activity.inputEdit.getText().toString().trim();
        String oldText = UserSession.getSignature(activity.mContext);
        if (oldText.equals(newText)) return;
        ((UserProfilePresenter) activity.presenter).updateSignature(newText);
    }
}
