/*
 * Runs an address search on each text edit and clears the results on empty text.
 */
package com.zalrolio.module_chat.ui.msg;

import android.text.Editable;
import android.text.TextUtils;

import com.zalrolio.common.widget.ClearEditText;

class SearchAddressTextWatcher implements ClearEditText.TextChangeCallback {


    final SearchAddressActivity activity;

    SearchAddressTextWatcher(SearchAddressActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onTextEdited(Editable editable) {
        // Empty text clears searchAdapter and redraws poiAdapter; keyword keeps its old value.
        if (editable.length() == 0) {
            activity.searchAdapter.clear();
            activity.poiAdapter.notifyDataSetChanged();
        } else {
            activity.keyword = editable.toString().trim();
            // While no fix has set city, each edit also updates location state and switches to the
            // results view before searching.
            if (TextUtils.isEmpty(activity.city)) {
                activity.updateLocationState();
                activity.showSearchResults();
                activity.hidePoiList();
            }
            activity.search();
        }
    }
}
