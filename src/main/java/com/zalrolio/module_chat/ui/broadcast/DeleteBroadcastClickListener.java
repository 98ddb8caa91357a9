package com.zalrolio.module_chat.ui.broadcast;

import android.view.View;

import com.zalrolio.common.dao.bean.Broadcast;

import app.data.DaoFactory;

/**
 * On click, takes the broadcast at the stored adapter position, deletes it through the DAO,
 * reloads the list and dismisses the popup. position is fixed when the popup is built, so the
 * adapter data must not change while it is open.
 */
class DeleteBroadcastClickListener implements View.OnClickListener {

    final BroadcastHelpActivity activity;
    final int position;

    DeleteBroadcastClickListener(BroadcastHelpActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Broadcast broadcast = activity.adapter.getData().get(position);
        DaoFactory.getInstance().getBroadcastDao().delete(broadcast);
        activity.refreshList();
        activity.popupWindow.dismiss();
    }
}
