/*
 * On an item click, puts the string at the clicked index of the activity's item array into
 * mEditTextContent, then calls showQuickReplies. The position must be a valid index into item.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;
import android.widget.AdapterView;

/** Puts the tapped item's text into the input field. */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final ChatBaseActivity activity;

    ItemClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.mEditTextContent.setText(activity.item[position]);
        activity.showQuickReplies();
    }
}
