/*
 * Editor action listener for the search box. It hides the keyboard and consumes the event only for
 * the search action, and lets any other action pass through.
 */
package com.zalrolio.common.base;

import app.util.KeyboardUtils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final BaseSearchActivity activity;

	SearchEditorActionListener(BaseSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 3 is EditorInfo.IME_ACTION_SEARCH; returning true stops the default handling.
		if (actionId == 3) {
			KeyboardUtils.hideKeyboard((View) this.activity.mEtSearch);
			return true;
		} else {
			return false;
		}
	}
}
