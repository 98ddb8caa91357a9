/*
 * Click listener that calls UserSession.logout with the activity's context and false as the second
 * argument.
 */
package com.zalrolio.common.base;

import app.util.UserSession;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final BaseActivity activity;

	ToggleClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserSession.logout(this.activity.context, false);
	}
}
