/*
 * Forwards debounced clicks to SearchResultActivity.onCancelClicked along with the clicked view;
 * the binding field is kept but not read here.
 */
package com.zalrolio.module.user.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultCancelClickListener extends DebouncingOnClickListener {
  final SearchResultActivity_ViewBinding binding;

  final SearchResultActivity activity;

  SearchResultCancelClickListener(SearchResultActivity_ViewBinding binding,
      SearchResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancelClicked(view);
  }
}
