/*
 * Forwards a sex value chosen in SexDialog to the profile presenter, which it reaches through the
 * holder's activity.
 */
package com.zalrolio.module.user.ui.user;

import app.util.UserSession;

import com.zalrolio.module.user.ui.user.edit.SexDialog;
import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

class SexSelectListener implements SexDialog.OnSexSelectedListener {
    final UserDetailActivity.EditItemClickListener holder;
    SexSelectListener(UserDetailActivity.EditItemClickListener holder) { this.holder = holder; }
    @Override
    public void onSelected(String content) {
        String oldContent = UserSession.getUserString("sex");
        // Sends updateSex only when content differs from the value cached in UserSession under
        // "sex".
        if (!content.equals(oldContent)) {
            ((UserProfilePresenter) holder.activity.presenter).updateSex(content);
        }
    }
}
