/*
 * Toggles the star flag of a chat message at a fixed position, saves it, redraws the chat list,
 * shows a toast for the new state and posts EVENT_REFRESH_STAR_LIST so the star list can reload.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.ToastUtils;

import com.zalrolio.common.bean.Event;

class StarToggleClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final int position;

    StarToggleClickListener(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        // A position at or beyond the list size, as after messages were deleted, only closes the
        // popup.
        if (position >= activity.tblist.size()) {
            activity.mCustomPopWindow.dismiss();
            return;
        }
        // A flag of 1 becomes 0 and any other value becomes 1.
        activity.tblist.get(position).setIsStar(activity.tblist.get(position).getIsStar() == 1 ? 0 : 1);
        DaoFactory.getInstance().getChatMessageDao().update(activity.tblist.get(position));
        activity.mCustomPopWindow.dismiss();
        activity.chatAdapter.notifyDataSetChanged();
        // The toast reads the flag after the change, so a message that was 0 now reads 1 and shows
        // 标星成功.
        if (activity.tblist.get(position).getIsStar() == 1) {
            ToastUtils.showSuccessToast("标星成功");
        } else {
            ToastUtils.showSuccessToast("去星成功");
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_STAR_LIST"));
    }
}
