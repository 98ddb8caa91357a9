/*
 * Opens the contact detail route for a blacklisted entry. It puts the stored id into a raw map
 * under the "userId" key and passes that map to the Navigator.
 */
package com.zalrolio.module.user.ui.setting;

import app.util.Navigator;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class BlacklistItemClickListener implements View.OnClickListener {
  final BlacklistAdapter owner;
  /**
   * The id is boxed as a Long when it is put into the map.
   */
  final long userId;

  BlacklistItemClickListener(BlacklistAdapter owner, long userId) {
    this.owner = owner;
    this.userId = userId;
  }

  @Override
  public void onClick(View view) {
    Map params = new HashMap();
    params.put("userId", userId);
    Navigator.navigateWithParams("/contact/ContactDetail", params);
  }
}
