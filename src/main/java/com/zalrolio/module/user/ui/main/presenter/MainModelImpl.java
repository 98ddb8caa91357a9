/*
 * MainModel implementation that adds no members, so it has no operations.
 */
package com.zalrolio.module.user.ui.main.presenter;

import com.zalrolio.module.user.ui.main.presenter.contract.MainModel;

public class MainModelImpl implements MainModel {
}
