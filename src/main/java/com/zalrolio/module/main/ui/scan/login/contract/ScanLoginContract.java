/*
 * Empty interface implemented by ScanLoginPresenter; it declares no methods.
 */
package com.zalrolio.module.main.ui.scan.login.contract;

public interface ScanLoginContract {
}
