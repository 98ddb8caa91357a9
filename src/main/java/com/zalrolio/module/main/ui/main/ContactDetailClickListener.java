/*
 * Opens the contact detail route for the user captured at construction, then closes the dialog the
 * click came from.
 */
package com.zalrolio.module.main.ui.main;

import android.view.View;

import app.util.Navigator;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.common.widget.dialog.AppDialog;

import java.util.HashMap;
import java.util.Map;

class ContactDetailClickListener implements View.OnClickListener {
    
    final MainActivity activity;
    final RespUserBean user;
    final AppDialog dialog;
    
    ContactDetailClickListener(MainActivity activity, RespUserBean user, AppDialog dialog) {
        this.activity = activity;
        this.user = user;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // The route receives the user's IM id as userId and a fixed addType string; navigation
        // starts before the dialog is dismissed.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getIm_id());
        params.put("addType", "passwordStr");
        Navigator.navigateWithParams("/contact/ContactDetail", params);
        dialog.dismiss();
    }
}
