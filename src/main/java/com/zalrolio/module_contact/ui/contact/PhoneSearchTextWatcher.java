/*
 * Text callback that filters the activity's contacts by name. Empty text clears the adapter.
 * Otherwise the trimmed text becomes searchKey, and each contact whose name contains it goes into
 * a new list that replaces the adapter data.
 */
package com.zalrolio.module_contact.ui.contact;

import android.text.Editable;

import com.zalrolio.common.bean.PhoneContact;
import com.zalrolio.common.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

class PhoneSearchTextWatcher implements ClearEditText.TextChangeCallback {
    final PhoneSearchActivity activity;

    PhoneSearchTextWatcher(PhoneSearchActivity phoneSearchActivity) {
        activity = phoneSearchActivity;
    }

    @Override
    public void onTextEdited(Editable editable) {
        if (editable.length() == 0) {
            activity.adapter.clearData();
        } else {
            activity.searchKey = editable.toString().trim();
            List<PhoneContact> searchList = new ArrayList();
            for (PhoneContact phoneContact : activity.contacts) {
                String name = phoneContact.getName();
                // Matching is a case-sensitive substring test: the key an matches Dan but not
                // Andy, and text of only spaces trims to an empty key that every name contains.
                if (name.contains(activity.searchKey)) {
                    searchList.add(phoneContact);
                }
            }
            activity.adapter.replaceData(searchList);
        }
    }
}
