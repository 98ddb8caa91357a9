/*
 * Forwards debounced clicks to SearchResultActivity.onContactMoreClicked along with the clicked
 * view; the binding field is stored but not read here.
 */
package com.zalrolio.module.user.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactMoreClickListener extends DebouncingOnClickListener {
  final SearchResultActivity_ViewBinding binding;

  final SearchResultActivity activity;

  ContactMoreClickListener(SearchResultActivity_ViewBinding binding,
      SearchResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onContactMoreClicked(view);
  }
}
