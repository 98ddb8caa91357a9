/*
 * Presenter for the scan step: it shows loading, asks its model to report the scanned QR token,
 * and hands the reply to a ScanCodeReqCallback.
 */
package com.zalrolio.module.main.ui.scan.login;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.main.ui.scan.login.contract.ScanCodeContract;
import com.zalrolio.module.main.ui.scan.login.contract.ScanCodeModel;
import com.zalrolio.module.main.ui.scan.login.contract.ScanCodeView;

public class ScanCodePresenter extends BasePresenter<ScanCodeModel,ScanCodeView> implements ScanCodeContract{

    @Override
    protected ScanCodeModelImpl createModel() {
        return new ScanCodeModelImpl();
    }

    public void submitScanCode(String qr_token,String reqToken) {
        // With no view attached nothing is sent and no loading indicator is shown.
        if(isViewAttached()) {
            getView().showLoading();
            // qr_token and reqToken both go into the callback so the view gets them back together
            // on success.
            getModel().scanCode(qr_token,new ScanCodeReqCallback(this,qr_token,reqToken));
        }
    }
}
