/*
 * On click, hands a CheckedMessageDeleteTask to TaskExecutor so the storage deletes run off the UI
 * thread; the task reaches the activity through this listener's activity field.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.util.TaskExecutor;

import com.zalrolio.common.widget.dialog.AppDialog;

class DeleteCheckedClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final AppDialog dialog;

    DeleteCheckedClickListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        TaskExecutor.execute(new CheckedMessageDeleteTask(this));
    }
}
