/*
 * Finishes the join-type screen, and returns the selected join type to the caller only if it
 * differs from the group's current type.
 */
package com.zalrolio.module_chat.ui.msg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

class GroupAddTypeDoneClickListener implements View.OnClickListener {
  final GroupAddTypeActivity activity;

  GroupAddTypeDoneClickListener(GroupAddTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // 类型更改后才修改
    if (activity.group.getJoinType() != activity.joinType) {
      Bundle bundle = new Bundle();
      bundle.putInt("add_group_type", activity.joinType);
      // The result reuses the launching intent, with add_group_type added to its extras.
      activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtras(bundle));
    }

    activity.finish();
  }
}
