/*
 * Opens the add-contact route on any click; the stored activity is kept, but onClick does not use
 * it.
 */
package com.zalrolio.module.main.ui.main;

import android.view.View;

import app.util.Navigator;

class AddContactClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	AddContactClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Navigator.navigate("/contact/addContact");
	}
}
