package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.BaseResult;

/**
 * Every onResult call counts as success here. The response code and body are not inspected before
 * notifying the view.
 */
class RemoveBlackListCallback extends JsonCallback<BaseResult> {
    final GroupContactPresenter presenter;

    RemoveBlackListCallback(GroupContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, BaseResult bean) {
        presenter.getView().removeBlackListSuccess();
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
