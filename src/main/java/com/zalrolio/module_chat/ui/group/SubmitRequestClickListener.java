/*
 * Submit handler for ReqGroupActivity: reads the message box, trims surrounding whitespace, stores
 * the text on the activity, then asks GroupRequestPresenter to join the group with the activity's
 * groupId, inviterId, source and that message.
 */
package com.zalrolio.module_chat.ui.group;

import android.view.View;

import com.zalrolio.module_chat.ui.group.presenter.GroupRequestPresenter;

class SubmitRequestClickListener implements View.OnClickListener{

    final ReqGroupActivity activity;

    SubmitRequestClickListener(ReqGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.message = activity.mEtMessage.getText().toString().trim();
        ((GroupRequestPresenter)activity.presenter).joinGroup(activity.groupId,
                activity.inviterId, activity.source, activity.message);
    }
}
