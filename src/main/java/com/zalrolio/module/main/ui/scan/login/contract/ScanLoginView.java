/*
 * View hooks that receive the update type or approve value after the matching request succeeds.
 */
package com.zalrolio.module.main.ui.scan.login.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface ScanLoginView extends BaseView {
    void doScanLoginSuc(String token);
    void doTwiceLoginSuc(String token);
}
