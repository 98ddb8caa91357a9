/*
 * Forwards debounced clicks to SearchIndexActivity.onGroupClicked, which takes no argument, so the
 * clicked view is dropped; the binding field is kept but not read.
 */
package com.zalrolio.module.user.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchIndexGroupClickListener extends DebouncingOnClickListener {
  final SearchIndexActivity_ViewBinding binding;

  final SearchIndexActivity activity;

  SearchIndexGroupClickListener(SearchIndexActivity_ViewBinding binding,
      SearchIndexActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onGroupClicked();
  }
}
