/*
 * Reports a phone-number search to the PhoneSearchView, pairing the result with the number that
 * was queried.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespUserSearch;

class PhoneSearchCallback extends JsonCallback<RespUserSearch> {
    final PhoneSearchPresenter presenter;
    /**
     * Kept so searchSuccess can receive the searched number together with the response bean.
     */
    final String phone;

    PhoneSearchCallback(PhoneSearchPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespUserSearch bean) {
        // A non-null bean is required along with code 200; otherwise the code and message go to
        // onBusError.
        if (code == 200 && bean != null) {
            presenter.getView().searchSuccess(bean, phone);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object o, Exception e) {
        presenter.getView().onError(o, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
