/*
 * Toggles a robot's selection flag on click, redraws the activity's contact adapter, then has the
 * activity update its send button.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.zalrolio.common.bean.RobotList;

class RobotSelectClickListener implements View.OnClickListener {


    final SelectRobotAdapter adapter;
    final RobotList.RobotsBean bean;

    RobotSelectClickListener(SelectRobotAdapter adapter, RobotList.RobotsBean bean) {
        this.adapter = adapter;
        this.bean = bean;

    }

    @Override
    public void onClick(View v) {
        bean.setSelect(!bean.isSelect());
        adapter.activity.contactAdapter.notifyDataSetChanged();
        adapter.activity.updateSendButton();
    }
}
