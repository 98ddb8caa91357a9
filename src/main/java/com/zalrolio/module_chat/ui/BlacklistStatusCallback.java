/*
 * Receives the result of a contact lookup and copies the contact's blacklist value onto the given
 * local Friend, then saves that Friend through the friend DAO; a failed request or the finish call
 * changes nothing.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespPhoneContact;
import com.zalrolio.common.dao.bean.Friend;

class BlacklistStatusCallback extends JsonCallback<RespPhoneContact> {
    final ChatActivity activity;
    final Friend friend;

    BlacklistStatusCallback(ChatActivity activity, Friend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailed(Object tag, Exception e) {
    }

    @Override
    public void onResult(boolean isSuccess, int code, String message, Object tag, RespPhoneContact respContact) {
        // Runs only for a successful result that carries a contact, and skips a null friend.
        if (friend != null && code == 200 && respContact != null && respContact.getContact() != null) {
            // The Friend is changed in place first, so the DAO update writes the new blacklist
            // value; for any code other than 200 the stored row is left as it was.
            friend.setIsBlacked(respContact.getContact().getBlacklist_type());
            DaoFactory.getInstance().getFriendDao().update(friend);
        }
    }
}
