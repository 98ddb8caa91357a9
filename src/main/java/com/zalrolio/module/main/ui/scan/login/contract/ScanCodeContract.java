/*
 * Empty interface implemented by ScanCodePresenter; it declares no methods.
 */
package com.zalrolio.module.main.ui.scan.login.contract;

public interface ScanCodeContract {
}
