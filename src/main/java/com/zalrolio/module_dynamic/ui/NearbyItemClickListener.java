/*
 * Opens the "/contact/ContactDetail" route through Navigator when a nearby user's row is clicked.
 * It passes the user's im_id as "userId" and "nearby" as "addType".
 */
package com.zalrolio.module_dynamic.ui;

import android.view.View;

import app.util.Navigator;

import com.zalrolio.module_dynamic.bean.PeopleNearby;

import java.util.HashMap;
import java.util.Map;

class NearbyItemClickListener implements View.OnClickListener {

    final NearbyAdapter adapter;
    final PeopleNearby.NearbyBean bean;

    NearbyItemClickListener(final NearbyAdapter adapter, final PeopleNearby.NearbyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        // The long im_id is boxed to a Long when it is put into the Object map.
        params.put("userId", bean.getIm_id());
        params.put("addType", "nearby");
        Navigator.navigateWithParams("/contact/ContactDetail", params);
    }
}
