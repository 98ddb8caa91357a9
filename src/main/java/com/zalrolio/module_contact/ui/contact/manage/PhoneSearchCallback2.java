/*
 * Delivers the responses of ContactSearchPresenterImpl.searchByPhone to the search view, and
 * dismisses loading in onFinish.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUserSearch;

class PhoneSearchCallback2 extends JsonCallback<RespUserSearch> {
    final ContactSearchPresenterImpl presenter ;

    PhoneSearchCallback2(ContactSearchPresenterImpl contactSearchPresenter){
        this.presenter=contactSearchPresenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespUserSearch s) {
        if (code== 200 && s!=null) {
            // The 0 passed to searchSuccess marks the phone path, while AccountSearchCallback
            // passes 1 for the account path. A 200 without a body goes to onBusError.
            presenter.getView().searchSuccess(0,s);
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
