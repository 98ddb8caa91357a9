/*
 * View callbacks for robot results: a change succeeded, or a RobotList arrived for a group or for
 * all robots.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RobotList;

public interface RobotView extends BaseView {
    void setRobotSuc();
    void getRobotInfotSuc(RobotList respNull);
    void getRobotListSuc(RobotList respNull);
}
