/*
 * Model requests used by ScanLoginPresenter: one changes a QR token's status, the other answers a
 * login request by id. Each reply goes to the given callback.
 */
package com.zalrolio.module.main.ui.scan.login.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface ScanLoginModel extends BaseModel {
    void updateQrcodeStatus(String qr_token,String update_type,int auto_sync, JsonCallback callback);
    void approveLoginRequest(String approve,int auto_sync, String reqid,JsonCallback callback);
}
