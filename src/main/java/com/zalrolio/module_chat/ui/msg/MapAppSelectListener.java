/*
 * Starts navigation in the map app chosen from the dialog. The selected index is passed on, with
 * the activity's latitude and longitude turned into strings by concatenation.
 */
package com.zalrolio.module_chat.ui.msg;

import app.util.MapNavigationUtils;

import com.zalrolio.common.widget.dialog.AppDialog;

class MapAppSelectListener implements AppDialog.AppDialogItemListener {
    final MapDetailActivity activity;

    MapAppSelectListener(MapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        MapNavigationUtils.navigate(activity.context, index, activity.latitude+"", activity.longitude +"");
    }
}
