/*
 * Forwards a ResResponse body to onResponseLoaded when the code is 200 and a body is present.
 * Error responses and transport failures both go to onBusError.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.ResResponse;

class ResResponseCallback extends JsonCallback<ResResponse> {

    final OfflineMessageLoader holder;

    ResResponseCallback(OfflineMessageLoader helper) {
        this.holder = helper;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, ResResponse data) {
        // A 200 with a null body is reported as an error carrying code 200.
        if (code == 200 && data != null) {
            this.holder.callback.onResponseLoaded(data);
        } else {
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        this.holder.callback.onBusError(code, msg);
    }

    @Override
    public void onFinish() {

    }
}
