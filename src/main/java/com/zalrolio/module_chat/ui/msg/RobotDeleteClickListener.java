/*
 * Asks the robot manager's presenter to delete one robot, identified by the activity's groupId and
 * the bound robot's id; the presenter is cast to RobotPresenter at click time.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import com.zalrolio.common.bean.RobotList;
import com.zalrolio.module_chat.ui.msg.group.RobotPresenter;

class RobotDeleteClickListener implements View.OnClickListener {
  final RobotManagerAdapter adapter;

  final RobotList.RobotsBean robot;

  RobotDeleteClickListener(RobotManagerAdapter adapter, RobotList.RobotsBean robot) {
    this.adapter = adapter;
    this.robot = robot;
  }

  @Override
  public void onClick(View view) {
    ((RobotPresenter)adapter.activity.presenter).deleteRobot(adapter.activity.groupId, robot.getRobot_id());
  }
}
