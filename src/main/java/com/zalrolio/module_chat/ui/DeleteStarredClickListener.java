/*
 * Unstars every checked message in StarListActivity: it clears the star flag, writes each change
 * to the database, drops the messages from tblist, leaves check mode and hides the edit bar. It
 * then shows the empty view if nothing starred remains.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.data.DaoFactory;

import com.zalrolio.common.dao.bean.ChatMessage;

import java.util.ArrayList;
import java.util.List;

class DeleteStarredClickListener implements View.OnClickListener {
    final StarListActivity activity;

    DeleteStarredClickListener(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<ChatMessage> starredItems = new ArrayList<>();
        for (ChatMessage tbub : this.activity.tblist) {
            if (tbub.isCheck()) {
                tbub.setIsStar(0);
                starredItems.add(tbub);
                DaoFactory.getInstance().getChatMessageDao().update(tbub);
            }
        }
        // Removal runs in a second loop because removing from tblist during the for-each over it
        // would throw ConcurrentModificationException.
        for (ChatMessage tbub : starredItems) {
            this.activity.tblist.remove(tbub);
        }
        this.activity.adapter3.notifyDataSetChanged();
        this.activity.adapter3.setCheckMode(false);
        this.activity.editLayout.setVisibility(View.GONE);
        StarListActivity activity = this.activity;
        boolean isEmpty = true;
        if (activity.tblist.size() != 0) {
            isEmpty = false;
        }
        activity.updateEmptyView(isEmpty);
    }
}
