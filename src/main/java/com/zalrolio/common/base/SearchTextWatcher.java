/*
 * Search box callback that reruns the search on every edit. It stores the trimmed text in
 * mInputKey, calls searchList(), shows the empty hint when nothing matches and puts the results
 * into the adapter.
 */
package com.zalrolio.common.base;

import android.text.Editable;
import android.view.View;

import com.zalrolio.common.widget.ClearEditText;

import java.util.List;

class SearchTextWatcher implements ClearEditText.TextChangeCallback {
	final BaseSearchActivity activity;

	SearchTextWatcher(BaseSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextEdited(Editable s) {
		// An empty box clears results and hides the empty hint instead of searching.
		if (s.length() == 0) {
			this.activity.mAdapter.clearData();
			this.activity.mTvEmpty.setVisibility(View.GONE);
		} else {
			// Trimmed, so text of only spaces still searches, with an empty key.
			this.activity.mInputKey = s.toString().trim();
			List list = this.activity.searchList();
			if (list.size() == 0) {
				this.activity.mTvEmpty.setVisibility(View.VISIBLE);
			} else {
				this.activity.mTvEmpty.setVisibility(View.GONE);
			}

			this.activity.mAdapter.replaceData(list);
			this.activity.searchList();
		}
	}
}
