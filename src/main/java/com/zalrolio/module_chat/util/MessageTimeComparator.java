package com.zalrolio.module_chat.util;

import com.zalrolio.common.dao.bean.ChatMessage;

import java.util.Comparator;

/**
 * Sorts oldest first, as the chat list shows messages top to bottom: a smaller getTime() comes
 * earlier, and equal times give 0.
 */
public class MessageTimeComparator implements Comparator {

    @Override
    public int compare(Object o, Object t1) {
        ChatMessage c1 = (ChatMessage) o;
        ChatMessage c2 = (ChatMessage) t1;
        if (c1.getTime() < c2.getTime())
            return -1;
        else if (c1.getTime() > c2.getTime())
            return 1;
        else
            return 0;
    }

}
