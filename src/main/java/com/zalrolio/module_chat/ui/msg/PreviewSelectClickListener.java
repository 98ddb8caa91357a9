/*
 * Toggles whether the image being previewed is selected. The selection is kept in the shared
 * static Constant.imageList and capped at 9 entries. After any change the count label shows the
 * list's new size and the activity's send state is refreshed.
 */
package com.zalrolio.module_chat.ui.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.Constant;

class PreviewSelectClickListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewSelectClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        // Deselecting is checked first, so an image can still be removed when the list is already
        // full.
        if (Constant.imageList.contains(this.activity.currentPath)) {
            Constant.imageList.remove(this.activity.currentPath);
            this.activity.selNumTv.setVisibility(8);
        } else if (9 <= Constant.imageList.size()) {
            PreviewActivity previewActivity = this.activity;
            Toast.makeText(previewActivity, String.format(previewActivity.getString(R.string.maxnum), 9), 0).show();
            return;
        } else if (!TextUtils.isEmpty(this.activity.currentPath)) {
            Constant.imageList.add(this.activity.currentPath);
            this.activity.selNumTv.setText("" + Constant.imageList.size());
            this.activity.selNumTv.setVisibility(0);
        } else {
            PreviewActivity previewActivity2 = this.activity;
            previewActivity2.currentPath = ((Image) previewActivity2.images.get(this.activity.position)).getPath();
            Constant.imageList.add(this.activity.currentPath);
            this.activity.selNumTv.setText("" + Constant.imageList.size());
            this.activity.selNumTv.setVisibility(0);
        }
        this.activity.updateSendState();
    }
}
