/*
 * Empty interface implemented by RobotPresenter; it declares no methods.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

public interface RobotContract {
}
