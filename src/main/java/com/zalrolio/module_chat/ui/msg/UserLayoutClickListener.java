/*
 * Captures the friend when the listener is created. On a tap it puts that friend's id under the
 * key userId and navigates to the contact detail route. The activity reference is stored, but
 * onClick does not use it.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.zalrolio.common.dao.bean.Friend;

import java.util.HashMap;
import java.util.Map;

import app.util.Navigator;

/**
 * The friend's row opens their contact detail.
 */
class UserLayoutClickListener implements View.OnClickListener {
    final SingleSettingActivity activity;
    final Friend friend;

    UserLayoutClickListener(SingleSettingActivity activity, Friend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", friend.getId());
        Navigator.navigateWithParams("/contact/ContactDetail", params);
    }
}
