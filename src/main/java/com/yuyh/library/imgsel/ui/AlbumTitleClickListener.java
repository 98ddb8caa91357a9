package com.yuyh.library.imgsel.ui;

import android.view.View;

/**
 * Opens the album chooser from the title, when an album fragment exists.
 */
class AlbumTitleClickListener implements View.OnClickListener {

    final IChatSListActivity activity;

    AlbumTitleClickListener(IChatSListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // the album fragment is not kept when the list is added after a permission request
        if (activity.albumFragment != null) {
            activity.albumFragment.onTitleClicked(activity.titleView);
        }
    }
}
