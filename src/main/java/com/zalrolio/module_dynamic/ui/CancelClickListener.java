/*
 * On click, closes the activity's location dialog and leaves the activity running; it reads
 * mLocationDialog directly from the activity.
 */
package com.zalrolio.module_dynamic.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final PeopleNearByActivity activity;

    CancelClickListener(final PeopleNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mLocationDialog.dismiss();
    }
}
