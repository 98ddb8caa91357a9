/*
 * Two static helpers that edit an EditText directly: one inserts emoji text, the other deletes
 * backwards.
 */
package com.zalrolio.module_chat.emojicon;

import android.view.KeyEvent;
import android.widget.EditText;

import com.zalrolio.module_chat.emojicon.emoji.Emojicon;

/**
 * Puts an emoji into the input at the cursor (replacing the selection) and deletes backwards.
 */
public class EmojiconUtils {

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) return;
        // A negative selection (no cursor) is clamped to 0. Min and max handle a selection made
        // right to left, so the emoji lands at the selection start and replaces the selected span.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    public static void backspace(EditText editText) {
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }
}
