/*
 * Forwards a birthday chosen in BirthdayDialog to the profile presenter through the holder's
 * activity.
 */
package com.zalrolio.module.user.ui.user;

import app.util.UserSession;

import com.zalrolio.module.user.ui.user.edit.BirthdayDialog;
import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

class BirthdaySelectListener implements BirthdayDialog.OnBirthdaySelectedListener {
    final UserDetailActivity.EditItemClickListener holder;
    BirthdaySelectListener(UserDetailActivity.EditItemClickListener holder) { this.holder = holder; }
    @Override
    public void onSelected(String content) {
        String oldContent = UserSession.getUserString("birthday");
        // Compares the new value with the birthday cached in UserSession under "birthday"; only a
        // different string triggers updateBirthday.
        if (!content.equals(oldContent)) {
            ((UserProfilePresenter) holder.activity.presenter).updateBirthday(content);
        }
    }
}
