/*
 * Empty interface implemented by GroupInfoPresenter; it declares no methods.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

public interface GroupInfoContract {
}
