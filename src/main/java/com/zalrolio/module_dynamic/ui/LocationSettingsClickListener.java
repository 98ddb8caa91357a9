/*
 * On click, closes the location dialog and opens the system location source settings screen. It is
 * started for result, so the activity gets a callback when the user comes back.
 */
package com.zalrolio.module_dynamic.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener {

    final PeopleNearByActivity activity;

    LocationSettingsClickListener(final PeopleNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mLocationDialog.dismiss();
        Intent locationIntent = new Intent();
        // ACTION_LOCATION_SOURCE_SETTINGS is the standard Settings intent for the device's
        // location switches.
        locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // request code for returning from the system location settings
        activity.startActivityForResult(locationIntent, 1315);
    }
}
