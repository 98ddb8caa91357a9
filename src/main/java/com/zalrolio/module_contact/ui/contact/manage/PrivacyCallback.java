/*
 * Returns privacy settings fetched by UserContactPresenter.getPrivacySettings to the view, tagged
 * with the caller's type.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.PrivacySetting;

class PrivacyCallback extends JsonCallback<PrivacySetting> {
    final UserContactPresenter presenter;
    /**
     * This is the same type that getPrivacySettings used to decide whether to show loading, and
     * onFinish reads it so that showing and dismissing stay matched.
     */
    final int type;

    PrivacyCallback(UserContactPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, PrivacySetting bean) {
        // Failure, including a 200 with a null body, goes to onError with the raw data rather than
        // to onBusError.
        if (code == 200 && bean != null) {
            presenter.getView().getPrivacySuc(bean, type);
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
        // type 1 is loaded without the loading indicator
        if (type != 1) {
            presenter.getView().dismissLoading();
        }
    }
}
