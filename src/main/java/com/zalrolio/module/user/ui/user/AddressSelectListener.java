/*
 * Forwards an address chosen in AddressDialog to the profile presenter, which it reaches through
 * the holder's activity.
 */
package com.zalrolio.module.user.ui.user;

import app.util.UserSession;

import com.zalrolio.module.user.ui.user.edit.AddressDialog;
import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

class AddressSelectListener implements AddressDialog.OnAddressSelectedListener {
    final UserDetailActivity.EditItemClickListener holder;
    AddressSelectListener(UserDetailActivity.EditItemClickListener holder) { this.holder = holder; }
    @Override
    public void onSelected(String content) {
        String oldContent = UserSession.getUserString("address");
        // An unchanged value sends nothing. A missing cached address (null) never equals content,
        // so in that case the update is sent.
        if (!content.equals(oldContent)) {
            ((UserProfilePresenter) holder.activity.presenter).updateAddress(content);
        }
    }
}
