/*
 * Handles a tap on a breadcrumb in the path bar. The view's tag holds its directory path, every
 * crumb after it is removed, and the list reloads for that directory.
 */
package com.zalrolio.module_chat.fileselector;

import android.view.View;

import java.io.File;

class PathCrumbClickListener implements View.OnClickListener {
    final FileSelectorActivity activity;

    PathCrumbClickListener(FileSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = (String) v.getTag();
        File file = new File(path);
        for (int i = 0; i < activity.pathLayout.getChildCount(); i++) {
            if (path.equals((activity.pathLayout.getChildAt(i)).getTag())) {
                // For example, with four crumbs and the second one tapped (i = 1), removeViews(2,
                // 2) drops the last two. Tapping the last crumb removes nothing.
                if (i + 1 != activity.pathLayout.getChildCount()) {
                    activity.pathLayout.removeViews(i + 1, activity.pathLayout.getChildCount() - i - 1);
                }
            }
        }
        activity.showFiles(file);
    }
}
