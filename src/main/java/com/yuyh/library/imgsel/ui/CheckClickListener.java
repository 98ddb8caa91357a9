/*
 * Toggles the currently previewed path in the shared static SelectedImages list, using
 * selNumView's visibility as the selected flag, then shows the path's 1-based place in the list
 * and refreshes the send controls.
 */
package com.yuyh.library.imgsel.ui;

import android.view.View;
import android.widget.Toast;

class CheckClickListener implements View.OnClickListener {

    final IChatSListActivity activity;

    CheckClickListener(IChatSListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selNumView.getVisibility() == View.GONE) {
            // The cap applies only when adding; at nine entries the tap just shows a toast and
            // changes nothing.
            if (com.yuyh.library.imgsel.common.SelectedImages.imageList.size() == 9) {
                Toast.makeText(activity, "最多发送9个图片", Toast.LENGTH_SHORT).show();
                return;
            }
            com.yuyh.library.imgsel.common.SelectedImages.imageList.add(activity.currentPath);
            activity.selNumView.setVisibility(View.VISIBLE);
        } else {
            com.yuyh.library.imgsel.common.SelectedImages.imageList.remove(activity.currentPath);
            activity.selNumView.setVisibility(View.GONE);
        }
        // After removal the path is absent and the number stays 0; after adding c to [a, b] the
        // list is [a, b, c] and it shows 3.
        int selectedNum = 0;
        for (int i = 0; i < com.yuyh.library.imgsel.common.SelectedImages.imageList.size(); i++) {
            if (com.yuyh.library.imgsel.common.SelectedImages.imageList.get(i).equals(activity.currentPath)) {
                selectedNum = i + 1;
            }
        }
        activity.selNumView.setText("" + selectedNum);
        activity.updateSendState();
    }
}
