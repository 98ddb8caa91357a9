/*
 * Handles the reply to creating a red packet, which arrives as a raw JSON string. On success, it
 * reads the new packet id and reports it to the view with the description kept from the request.
 * Otherwise, it shows the server message as a toast and also reports a business error.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class SetRedPacketCallback extends JsonCallback<String> {
    final RedPacketPresenter presenter;
    final String desc;
    SetRedPacketCallback(RedPacketPresenter presenter, String desc) {
        this.presenter = presenter;
        this.desc = desc;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, String string) {
        if (code == 200&&string!=null) {
            JSONObject resp = JSON.parseObject(string);
            // For example, a body of {"rpid":42} with desc "hi" calls onSetRedPacketsSuc(42,
            // "hi").
            long rpid = resp.getLong("rpid");
            presenter.getView().onSetRedPacketsSuc(rpid, desc);
        } else {
            ToastUtils.showPlainToast(msg);
            presenter.getView().onBusError(code, msg);
        }

    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
