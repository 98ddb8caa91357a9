/*
 * Handles the two-item menu on a location message in MapDetailActivity. Item 0 forwards the
 * location to another chat. Item 1 toggles the message's star flag in the local database and
 * announces the change.
 */
package com.zalrolio.module_chat.ui.msg;

import app.util.EventBusUtils;
import app.util.ToastUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.widget.dialog.AppDialog;

import app.data.DaoFactory;

class LocationMessageMenuListener implements AppDialog.AppDialogItemListener {
    final MapDetailActivity activity;
    final AppDialog dialog;
    final ChatMessage message;

    LocationMessageMenuListener(MapDetailActivity activity, AppDialog dialog, ChatMessage message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onItemSelected(int index) {
        if (index == 0) {

            // Passes the activity's content to TransmitMsgActivity as a LOCATION message. The
            // remaining arguments are fixed values.
            TransmitMsgActivity.startAction(activity,
                    activity.content, ChatType.LOCATION.type, "", false, 0.0F, false);
            // Only the forward branch closes the menu here.
            dialog.dismiss();
        } else if (index == 1) {
            // The flag flips: 1 becomes 0, and any other value becomes 1. The toast below reads
            // the new value, so it matches the state just saved.
            message.setIsStar(message.getIsStar() == 1 ? 0 : 1);
            DaoFactory.getInstance().getChatMessageDao().update(message);

            if (message.getIsStar() == 1) {
                ToastUtils.showSuccessToast("标星成功");
            } else {
                ToastUtils.showSuccessToast("去星成功");
            }
            // The changed message itself travels in EVENT_CHANGE_CHAT_MESSAGE, and a star-list
            // refresh follows.
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", message));
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_STAR_LIST"));
        }
    }
}
