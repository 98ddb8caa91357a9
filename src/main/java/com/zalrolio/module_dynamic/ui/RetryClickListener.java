/*
 * On click, asks NearbyPresenter to delete the current user's stored location, using the IM user
 * id that UserSession returns for the activity's context.
 */
package com.zalrolio.module_dynamic.ui;

import app.util.UserSession;

import android.view.View;

import com.zalrolio.module_dynamic.ui.nearby.NearbyPresenter;

class RetryClickListener implements View.OnClickListener {

    final PeopleNearByActivity activity;


    RetryClickListener(final PeopleNearByActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity's presenter is cast here, so it must be a NearbyPresenter.
     */
    @Override
    public void onClick(View v) {
        ((NearbyPresenter) activity.presenter).deleteLocation(
                UserSession.getImUserId(activity.mContext));
    }

}
