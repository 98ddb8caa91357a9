/*
 * Opens the image picker through the submit screen's pickImages when the add tile of the image
 * grid is tapped.
 */
package com.zalrolio.module_chat.ui.report;

import android.view.View;

class AddImageListener implements View.OnClickListener {
    final ImageAdapter adapter;

    AddImageListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.pickImages();
    }
}
