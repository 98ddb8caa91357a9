/*
 * Click listener that forwards any click on its view to the owning BaseActivity's onBackClicked
 * handler.
 */
package com.zalrolio.common.base;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
	final BaseActivity activity;

	ActivityClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackClicked();
	}
}
