/*
 * Forwards debounced clicks to SearchIndexActivity.onCancelClicked along with the clicked view;
 * the binding field is kept but not read here.
 */
package com.zalrolio.module.user.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchIndexCancelClickListener extends DebouncingOnClickListener {
  final SearchIndexActivity_ViewBinding binding;

  final SearchIndexActivity activity;

  SearchIndexCancelClickListener(SearchIndexActivity_ViewBinding binding,
      SearchIndexActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancelClicked(view);
  }
}
