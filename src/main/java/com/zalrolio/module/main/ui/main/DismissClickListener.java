/*
 * Closes the dialog given at construction on any click; the activity reference is held, but
 * onClick does not use it.
 */
package com.zalrolio.module.main.ui.main;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class DismissClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	final AppDialog dialog;
	
	DismissClickListener(MainActivity activity, AppDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
