/*
 * Opens the report submit screen when a reason row is tapped, using request code 100 so
 * ReportSelActivity can close itself once that screen returns result code 1001.
 */
package com.zalrolio.module_chat.ui.report;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

class OpenSubmitListener implements CommonViewHolder.OnItemClickListener {
    final ReportSelAdapter adapter;

    OpenSubmitListener(ReportSelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v) {
        Intent intent = new Intent(adapter.activity, ReportSubmitActivity.class);
        adapter.activity.startActivityForResult(intent, 100);
    }
}
