/*
 * Reacts to each edit of the result screen's search field. An empty field clears and hides the
 * result sections. Any other text is trimmed, stored as the activity's keyword and used to refresh
 * the sections. In "tranMsg" mode only the contact and group sections are touched.
 */
package com.zalrolio.module.user.ui.search;

import android.text.Editable;
import android.view.View;

import com.zalrolio.common.widget.ClearEditText;

class SearchTextWatcher implements ClearEditText.TextChangeCallback {

  final SearchResultActivity activity;

  SearchTextWatcher(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextEdited(Editable s) {
    if (s.length() == 0) {
      activity.contactAdapter.clearData();
      activity.groupAdapter.clearData();
      activity.mLlContact.setVisibility(View.GONE);
      activity.mLlGroup.setVisibility(View.GONE);
      if (!"tranMsg".equals(activity.actionType)) {
        activity.chatAdapter.clearData();
        activity.mLlChat.setVisibility(View.GONE);
        activity.fileAdapter.clearData();
        activity.mLlFile.setVisibility(View.GONE);
      }
    } else {
      // The keyword is set before the show calls so that adapters binding rows read the new value.
      // Text of only spaces gives an empty keyword, which every string contains.
      activity.keyword = s.toString().trim();
      activity.showContactResults();
      activity.showGroupResults();
      if (!"tranMsg".equals(activity.actionType)) {
        activity.showChatResults();
        activity.showFileResults();
      }
    }
  }

}
