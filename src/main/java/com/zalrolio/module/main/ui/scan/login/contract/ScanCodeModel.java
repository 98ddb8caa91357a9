/*
 * Model request used by ScanCodePresenter; the implementation delivers the reply to the given
 * callback.
 */
package com.zalrolio.module.main.ui.scan.login.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface ScanCodeModel extends BaseModel {
    void scanCode(String qr_token,JsonCallback callback);
}
