/*
 * Debounced click listener, created by the search activity's view binding, that forwards a click
 * with its view to onCancelClicked.
 */
package com.zalrolio.common.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
	final BaseSearchActivity_ViewBinding binding;
	final BaseSearchActivity activity;

	CancelClickListener(BaseSearchActivity_ViewBinding binding, BaseSearchActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onCancelClicked(view);
	}
}
