/*
 * View contract for the user main screen; it adds nothing to BaseView.
 */
package com.zalrolio.module.user.ui.main.presenter.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface MainView extends BaseView {
}
