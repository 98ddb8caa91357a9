/*
 * View hook that receives the QR token and request token after a successful scan request.
 */
package com.zalrolio.module.main.ui.scan.login.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface ScanCodeView extends BaseView {
    void scanLoginReqSuc(String token,String reqToken);
}
