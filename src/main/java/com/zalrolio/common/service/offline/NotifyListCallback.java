/*
 * Receives an appended batch of notify messages, with ack code 0 as success. When showLoading is
 * set, the list is delivered (an empty list if null) and failures mark OfflinePullState flag 1.
 * When it is clear, successes produce no callback and failures are only reported through
 * onBusError.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.AckCallback;

import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.utils.helper.OfflinePullState;

import java.util.ArrayList;
import java.util.List;

class NotifyListCallback extends AckCallback<List<NotifyMsg>> {
    final OfflineMessageLoader holder;
    /**
     * Gates both delivery on success and the pull-state mark on failure.
     */
    final boolean showLoading;
    NotifyListCallback(OfflineMessageLoader helper, boolean showLoading) {
        this.holder = helper;
        this.showLoading = showLoading;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, List<NotifyMsg> data) {
        if(code == 0)  {
            if(showLoading) {
                List<NotifyMsg> bean = data == null? new ArrayList<>() : data;
                this.holder.callback.onNotifyMsgsAppended(bean);
            }
        } else {
            if(showLoading) {

                // Flag 1 belongs to this class; NotifyMsgListCallback marks 0 for the same kind of
                // list.
                OfflinePullState.getInstance().markFlag(1);
            }
            this.holder.callback.onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        if(showLoading) {
            // The flag is marked before onBusError, so it is already set when the listener handles
            // the error.
            OfflinePullState.getInstance().markFlag(1);
        }
        this.holder.callback.onBusError(code, msg);
    }

    @Override
    public void onFinish() {

    }
}
