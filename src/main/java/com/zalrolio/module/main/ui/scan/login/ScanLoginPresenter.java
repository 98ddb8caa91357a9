/*
 * Presenter for the login-confirmation step: each public method shows loading and then starts one
 * model request, either a QR status update or a login-request approval. Each passes a callback
 * that reports back to this presenter's view.
 */
package com.zalrolio.module.main.ui.scan.login;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.main.ui.scan.login.contract.ScanLoginContract;
import com.zalrolio.module.main.ui.scan.login.contract.ScanLoginModel;
import com.zalrolio.module.main.ui.scan.login.contract.ScanLoginView;

public class ScanLoginPresenter extends BasePresenter<ScanLoginModel,ScanLoginView> implements ScanLoginContract {

    @Override
    protected ScanLoginModelImpl createModel() {
        return new ScanLoginModelImpl();
    }

    public void updateQrcodeStatus(String qr_token,String update_type,int auto_sync) {
        // With no view attached nothing is sent and no loading indicator is shown.
        if(isViewAttached()) {
            getView().showLoading();
            // update_type is handed to the callback so doScanLoginSuc receives the status that was
            // sent.
            getModel().updateQrcodeStatus(qr_token,update_type,auto_sync,new DoScanLoginCallback(this,update_type));
        }
    }

    public void approveLogin(String approve,int auto_sync,String reqid) {
        if(isViewAttached()) {
            getView().showLoading();
            // approve is handed to the callback so doTwiceLoginSuc receives the decision that was
            // sent.
            getModel().approveLoginRequest(approve,auto_sync,reqid,new DoTwiceLoginCallback(this,approve));
        }
    }
}
