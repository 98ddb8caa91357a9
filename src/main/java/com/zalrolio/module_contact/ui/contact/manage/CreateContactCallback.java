/*
 * Reports the outcome of a createContact request to the UserContactPresenter's view and hides the
 * loading indicator in onFinish.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespNull;

class CreateContactCallback extends JsonCallback<RespNull> {
    final UserContactPresenter presenter;
    /**
     * Not sent to the server; it is passed back unchanged on success so the view knows which case
     * started the request.
     */
    final boolean added;

    CreateContactCallback(UserContactPresenter presenter, boolean added) {
        this.presenter = presenter;
        this.added = added;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespNull bean) {
        // Only the code is checked, so a 200 with an empty body still counts as success; any other
        // code goes to onError with the raw data and message.
        if (code == 200) {
            presenter.getView().createContactSuc(added);
        } else {
            presenter.getView().onError(data, msg);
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
