/*
 * On click, dismisses the activity's location dialog and then finishes PeopleNearByActivity.
 */
package com.zalrolio.module_dynamic.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PeopleNearByActivity activity;


    CloseClickListener(final PeopleNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog window is dismissed first, before the activity that owns it is finished.
        activity.mLocationDialog.dismiss();
        activity.finish();
    }

}
