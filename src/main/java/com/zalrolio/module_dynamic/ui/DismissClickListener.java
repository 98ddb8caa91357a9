/*
 * On click, dismisses PeopleNearByActivity's location dialog; mLocationDialog must already be
 * non-null, or the call throws a NullPointerException.
 */
package com.zalrolio.module_dynamic.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final PeopleNearByActivity activity;

    DismissClickListener(final PeopleNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mLocationDialog.dismiss();
    }
}
