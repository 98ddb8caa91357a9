/*
 * Reruns the local message search on each text edit and replaces the adapter's rows with the
 * results.
 */
package com.zalrolio.module_chat.ui.msg;

import android.text.Editable;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.ClearEditText;

import java.util.List;

class LocalMsgSearchTextWatcher implements ClearEditText.TextChangeCallback {


    final LocalMsgSearchActivity activity;

    LocalMsgSearchTextWatcher(LocalMsgSearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onTextEdited(Editable editable) {
        // Empty text clears the rows but leaves searchKeyword at its last value.
        if (editable.length() == 0) {
            activity.adapter.clearData();
        } else {
            // The text is trimmed, so input of only spaces searches with an empty keyword.
            activity.searchKeyword = editable.toString().trim();
            List<ChatMessage> searchResults = GroupMemberHelper.searchSessionMessages(activity.searchKeyword, activity.sessionId);
            activity.adapter.replaceData(searchResults);
        }
    }
}
