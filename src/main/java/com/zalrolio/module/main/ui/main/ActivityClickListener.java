/*
 * Forwards every click to the activity's popup menu, passing along the clicked view.
 */
package com.zalrolio.module.main.ui.main;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	ActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showPopupMenu(v);
	}
}
