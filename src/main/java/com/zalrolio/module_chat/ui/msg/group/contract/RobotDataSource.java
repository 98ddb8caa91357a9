/*
 * Model calls for robots: remove or update one robot in a group, list all robots, and list a
 * group's robots. Each call replies through a JsonCallback.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface RobotDataSource extends BaseModel{
    void deleteRobot(long groupId, String robotId,JsonCallback jsonCallback);

    void queryAllRobots( JsonCallback jsonCallback);

    void updateRobot(long groupId, String resobotId, JsonCallback jsonCallback);

    void queryGroupRobots(long groupId, JsonCallback jsonCallback);
}
