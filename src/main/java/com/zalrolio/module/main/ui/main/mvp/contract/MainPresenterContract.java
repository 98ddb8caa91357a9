/*
 * Declares no methods; MainPresenter implements it only as a type.
 */
package com.zalrolio.module.main.ui.main.mvp.contract;

public interface MainPresenterContract {
}
