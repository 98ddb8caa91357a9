/*
 * Click handler that finishes the preview-file activity it holds, closing the file preview screen.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class PreviewFileCloseClickListener implements View.OnClickListener {
    final PreviewFileActivity activity;

    PreviewFileCloseClickListener(PreviewFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
