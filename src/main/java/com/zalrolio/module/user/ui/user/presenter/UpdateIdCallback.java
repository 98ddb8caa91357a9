/*
 * Handles the reply to an account ID change. A 200 code with a non-null body passes the requested
 * ID to updateIdSuc. Any other reply goes to onError with the response info.
 */
package com.zalrolio.module.user.ui.user.presenter;

import app.net.callback.JsonCallback;
import app.util.ToastUtils;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.RespNull;

class UpdateIdCallback extends JsonCallback<RespNull> {
    final UserProfilePresenter presenter;
    final String id;

    UpdateIdCallback(UserProfilePresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onResult(boolean result, int rspCode, String rspInfo, Object tag, RespNull data) {
        if (rspCode == 200 && data != null) {
            presenter.getView().updateIdSuc(id);
        } else {
            // Code -706 additionally shows a toast telling the user the ID already exists and to
            // try another, before the usual error report.
            if(rspCode == -706){
                ToastUtils.showPlainToast(BaseApplication.getApplication(),"ID"+"已存在，请换一个ID再试");
            }
            presenter.getView().onError(tag, rspInfo);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
