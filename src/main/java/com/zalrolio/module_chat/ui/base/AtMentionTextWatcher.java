/*
 * Watches the chat input. Each edit posts the new text as an EVENT_CHANGE_EMOJI event. Non-empty
 * text is copied into the activity's refertoStr, shows the send_msg_p icon and calls
 * setSendingState(true), while empty text shows send_msg_n. beforeTextChanged must run first in
 * each edit, because it saves lastText, the snapshot the '@' count is compared against.
 */
package com.zalrolio.module_chat.ui.base;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalrolio.common.bean.Event;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.msg.GroupAtActivity;
import com.facebook.stetho.common.LogUtil;

import app.util.EventBusUtils;

/** Opens the group member picker when a single "@" is typed in a group chat. */
class AtMentionTextWatcher implements TextWatcher {

    final ChatBaseActivity activity;

    private String lastText;

    AtMentionTextWatcher(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int beforeLen, int afterLen) {
        LogUtil.e("message" + "beforeTextChanged" + s);
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.e("message" + "onTextChanged" + s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.e("message" + "afterTextChanged" + s);
        EventBusUtils.postEvent(new Event("EVENT_CHANGE_EMOJI", s.toString()));
        if (!TextUtils.isEmpty(s.toString())) {
            // Each '@' count is the text length minus its length with every '@' removed. The
            // picker opens with request code 110 only if exactly one '@' was added, the text grew
            // by exactly one character and groupId is non-zero. For example, "hi" to "hi@" gives
            // counts 0 and 1 and growth 1, so the picker opens; pasting "@a" grows the text by 2,
            // so it does not.
            int lastNumInt = lastText.length() - lastText.replaceAll("@", "").length();
            int currentNumInt = s.toString().length() - s.toString().replaceAll("@", "").length();
            int currentLengthInt = s.toString().length() - lastText.length();
            if ((currentNumInt - lastNumInt) == 1 && activity.groupId != 0 && currentLengthInt == 1) {
                activity.startActivityForResult(new Intent(activity, GroupAtActivity.class)
                        .putExtra("groupId", activity.groupId), 110);
            }
            activity.refertoStr = new StringBuilder();
            activity.refertoStr.append(s.toString());
            activity.btn_send.setImageResource(R.mipmap.send_msg_p);
            activity.setSendingState(true);
        } else {
            activity.btn_send.setImageResource(R.mipmap.send_msg_n);
        }
    }
}
