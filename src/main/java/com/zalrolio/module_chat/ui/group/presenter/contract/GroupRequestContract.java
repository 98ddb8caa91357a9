/*
 * Empty interface that GroupRequestPresenter implements. It declares no methods.
 */
package com.zalrolio.module_chat.ui.group.presenter.contract;

public interface GroupRequestContract {

}
