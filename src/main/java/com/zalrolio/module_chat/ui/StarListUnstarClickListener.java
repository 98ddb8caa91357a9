/*
 * Flips the star flag of the message at a position in the star list, saves it, closes the popup,
 * removes the row from the list and redraws adapter3.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.data.DaoFactory;
import app.util.ToastUtils;

class StarListUnstarClickListener implements View.OnClickListener{
    final StarListActivity activity;
    final int position;

    StarListUnstarClickListener(StarListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        // The flag is toggled, not set to 0: 1 becomes 0 and any other value becomes 1; the DAO
        // update happens before remove(position) drops the row from the list.
        activity.tblist.get(position).setIsStar(activity.tblist.get(position).getIsStar() == 1 ? 0 : 1);
        DaoFactory.getInstance().getChatMessageDao().update(activity.tblist.get(position));
        activity.popupWindow.dismiss();
        activity.tblist.remove(position);
        activity.adapter3.notifyDataSetChanged();
        ToastUtils.showSuccessToast("去星成功");
    }
}
