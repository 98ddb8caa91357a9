/*
 * Empty interface with no members that MainPresenter implements as a type tag.
 */
package com.zalrolio.module.user.ui.main.presenter.contract;

public interface MainContractMarker {
}
