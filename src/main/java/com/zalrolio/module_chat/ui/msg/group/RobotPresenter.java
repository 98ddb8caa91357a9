/*
 * Drives the robot screen: each method shows loading on an attached view, then asks the
 * RobotRemoteSource from createModel to do the work, passing a callback that reports to this
 * presenter's view. Deleting uses SetRobotStatusCallback, which treats any 200 as success.
 * Updating uses SetRobotCallback, which also needs a parsed body. Both end in setRobotSuc. Without
 * an attached view, nothing is sent.
 */
package com.zalrolio.module_chat.ui.msg.group;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.RobotContract;
import com.zalrolio.module_chat.ui.msg.group.contract.RobotDataSource;
import com.zalrolio.module_chat.ui.msg.group.contract.RobotView;

public class RobotPresenter extends BasePresenter<RobotDataSource, RobotView>
        implements RobotContract {

    @Override
    protected RobotRemoteSource createModel() {
        return new RobotRemoteSource();
    }

    public void deleteRobot(long groupId, String robotId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().deleteRobot(groupId,robotId, new SetRobotStatusCallback(this));
        }
    }

    public void queryAllRobots() {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().queryAllRobots( new RobotListCallback(this));
        }
    }

    public void updateRobot(long groupId, String robotId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().updateRobot( groupId,robotId,new SetRobotCallback(this));
        }
    }

    public void queryGroupRobots(long groupId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().queryGroupRobots( groupId,new RobotInfoCallback(this));
        }
    }
}
