/*
 * Handles clicks on the bottom menu icons by their code. Code 4 asks for storage and location
 * permissions and, if granted, starts the map screen for a REQUEST_LOCATION_CODE result. Code 5
 * opens the more panel, and other codes do nothing.
 */
package com.zalrolio.module_chat.ui.base;

import app.util.PermissionHelper;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.zalrolio.module_chat.ui.msg.MapActivity;
import com.zalrolio.module_chat.widget.HeadIconSelectorView;

class HeadIconSelectListener implements HeadIconSelectorView.OnHeadIconClickListener {
    final ChatBaseActivity activity;

    HeadIconSelectListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onHeadIconClick(int resId) {
        switch (resId) {
            case 4://位置
                // The map is started from the permission callback, so a denial leaves the screen
                // unchanged.
                PermissionHelper.requestStorageLocationPermissions(activity).subscribe(granted -> {
                    if (!granted) return;
                    Intent mapIntent = new Intent(activity, MapActivity.class);
                    activity.startActivityForResult(mapIntent, ChatBaseActivity.REQUEST_LOCATION_CODE);
                });

                break;
            case 5://更多
                activity.showMorePanel();
                break;
        }
    }
}
