/*
 * Model contract for the user main screen; it adds nothing to BaseModel.
 */
package com.zalrolio.module.user.ui.main.presenter.contract;

import com.zalrolio.common.base.mvp.BaseModel;

public interface MainModel extends BaseModel {
}
