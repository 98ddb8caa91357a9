package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.BaseResult;

/**
 * Adding to the blacklist counts as success whenever onResult runs. Neither the code nor the body
 * is checked.
 */
class AddBlackListCallback extends JsonCallback<BaseResult> {
    final GroupContactPresenter presenter;

    AddBlackListCallback(GroupContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, BaseResult bean) {
        presenter.getView().addBlackListSuccess();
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
