/*
 * Click handler that routes to the add-contact screen through Navigator's path-based navigation,
 * whichever view was clicked.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import app.util.Navigator;

class AddContactClickListener implements View.OnClickListener {

    final NewFriendActivity activity;

    AddContactClickListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.navigate("/contact/addContact");
    }
}
