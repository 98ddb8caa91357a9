/*
 * Handles the keyboard's search action on the result screen's search field by hiding the keyboard
 * and returning true to consume it. Every other action returns false, so the default handling
 * applies.
 */
package com.zalrolio.module.user.ui.search;

import app.util.KeyboardUtils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final SearchResultActivity activity;

  SearchEditorActionListener(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtils.hideKeyboard(activity.mEtSearch);
      return true;
    }
    return false;
  }
}
