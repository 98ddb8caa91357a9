/*
 * Delivers the responses of ContactSearchPresenterImpl.searchByAccount to that presenter's view.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUserSearch;

class AccountSearchCallback extends JsonCallback<RespUserSearch> {
    final ContactSearchPresenterImpl presenter ;
    AccountSearchCallback(ContactSearchPresenterImpl contactSearchPresenter){
        this.presenter=contactSearchPresenter;
    }


    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespUserSearch s) {
        // Success needs both a 200 code and a non-null body, so a 200 with no body goes to
        // onBusError. The 1 passed to searchSuccess marks the account path; PhoneSearchCallback2
        // passes 0 for the phone path.
        if (code==200 && s!=null) {
            presenter.getView().searchSuccess(1,s);
        } else {
            presenter.getView().onBusError(code,tip);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag,e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
