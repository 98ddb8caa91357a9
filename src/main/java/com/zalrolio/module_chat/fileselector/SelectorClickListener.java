/*
 * On click, calls FileSelectorActivity.openRoot with the activity and its rootDir. rootDir is read
 * at click time, not when the listener is created.
 */
package com.zalrolio.module_chat.fileselector;

import android.view.View;

class SelectorClickListener implements View.OnClickListener {
    final FileSelectorActivity activity;

    SelectorClickListener(FileSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileSelectorActivity.openRoot(activity, activity.rootDir);
    }
}
