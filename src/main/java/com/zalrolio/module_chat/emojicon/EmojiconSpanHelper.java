/*
 * Turns a Spannable's emoji characters into ImageSpans. It walks the text one code point at a
 * time, looks each one up in Emojicon's set, and resolves the matching drawable by name at run
 * time.
 */
package com.zalrolio.module_chat.emojicon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.zalrolio.module_chat.emojicon.emoji.Emojicon;

/**
 * Replaces the emoji of the set in a text by image spans of their drawables (unless the system's
 * own emoji are wanted).
 */
public class EmojiconSpanHelper {

    public static void addEmojis(Context context, Spannable text, int emojiSize, int alignment, int textSize,
                                 boolean useSystemDefault) {
        addEmojisInRange(context, text, emojiSize, alignment, textSize, 0, -1, useSystemDefault);
    }

    public static void addEmojisInRange(Context context, Spannable text, int emojiSize, int alignment, int textSize,
                                        int index, int length, boolean useSystemDefault) {
        // With the system flag set, no spans are removed or added.
        if (useSystemDefault || text == null) return;
        // A negative length, or one that runs past the end, means up to the end. For a text of
        // length 10, index 2 with length 5 gives 7, while length -1, or index 8 with length 5,
        // gives 10.
        int end = length < 0 || index + length > text.length() ? text.length() : index + length;
        // Old image spans in the range are removed first, so repeated calls do not stack spans.
        for (ImageSpan old : text.getSpans(index, end, ImageSpan.class)) {
            text.removeSpan(old);
        }
        int i = index;
        while (i < end) {
            // The set's code points all lie above U+FFFF, so each emoji is a surrogate pair and
            // skip is 2.
            int codePoint = Character.codePointAt(text, i);
            int skip = Character.charCount(codePoint);
            String name = Emojicon.drawableName(codePoint);
            if (name != null) {
                int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                // An id of 0 means there is no drawable of that name, so the character stays plain
                // text.
                if (id != 0) {
                    Drawable d = context.getResources().getDrawable(id);
                    d.setBounds(0, 0, emojiSize, emojiSize);
                    text.setSpan(new ImageSpan(d, alignment == 0 ? ImageSpan.ALIGN_BOTTOM : ImageSpan.ALIGN_BASELINE),
                            i, i + skip, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i += skip;
        }
    }
}
