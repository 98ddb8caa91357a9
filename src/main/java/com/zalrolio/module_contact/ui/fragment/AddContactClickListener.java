/*
 * Click handler for the empty-state text that navigates to the add-contact route through
 * Navigator, whatever view was clicked.
 */
package com.zalrolio.module_contact.ui.fragment;

import android.view.View;

import app.util.Navigator;

class AddContactClickListener implements View.OnClickListener {

    final ContactListFragment fragment;

    AddContactClickListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        Navigator.navigate("/contact/addContact");
    }

}
