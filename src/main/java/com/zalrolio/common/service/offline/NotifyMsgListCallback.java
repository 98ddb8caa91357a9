/*
 * Receives the first load of notify messages, with ack code 0 as success. With showLoading set,
 * the list goes to onNotifyMsgsLoaded (an empty list when null) and any failure marks
 * OfflinePullState flag 0 before the error is reported. With it clear, only errors reach the
 * listener.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.AckCallback;

import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.utils.helper.OfflinePullState;

import java.util.ArrayList;
import java.util.List;

class NotifyMsgListCallback extends AckCallback<List<NotifyMsg>> {

    final OfflineMessageLoader holder;
    /**
     * When false, a successful load is not delivered and failures skip the pull-state mark.
     */
    final boolean showLoading;

    NotifyMsgListCallback(OfflineMessageLoader helper, boolean showLoading) {
        this.holder = helper;
        this.showLoading = showLoading;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, List<NotifyMsg> data) {
        if (code == 0) {
            if (showLoading) {
                List<NotifyMsg> payload = data == null ? new ArrayList<>() : data;
                this.holder.callback.onNotifyMsgsLoaded(payload);
            }
        } else {
            if (showLoading) {
                // Flag 0 is this class's marker; NotifyListCallback uses 1 for the appended
                // variant.
                OfflinePullState.getInstance().markFlag(0);
            }
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        if (showLoading) {
            // A transport failure takes the same path as an error code: mark, then report.
            OfflinePullState.getInstance().markFlag(0);
        }
        this.holder.callback.onBusError(code, msg);
    }

    @Override
    public void onFinish() {

    }
}
