/*
 * Callback the hosting activity implements to hear of an emoji tap or a delete tap.
 */
package com.zalrolio.module_chat.emojicon;

import com.zalrolio.module_chat.emojicon.emoji.Emojicon;

public class EmojiconEvents {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);

        void onEmojiconDeleteClicked();
    }
}
