/*
 * Returns the tapped member to whoever started the mention picker. It puts the entity's id under
 * imId and its nickname under nickName, sets RESULT_OK, then finishes the activity.
 */
package com.zalrolio.module_chat.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrolio.common.bean.IndexBean;

class GroupAtItemClickListener implements me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<IndexBean> {


    final GroupAtActivity activity;

    GroupAtItemClickListener(GroupAtActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, IndexBean entity) {
        Intent intent = new Intent();
        intent.putExtra("imId", entity.getId());
        intent.putExtra("nickName", entity.getNickname());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
