/*
 * An auto-complete text field that keeps emoji spans over its whole text, re-applying them through
 * EmojiconSpanHelper.addEmojis on every text change. It uses the emoji size, alignment, base text
 * size and system-default flag held in its fields. The XML constructors read these from the
 * Emojicon styleable and then re-set the current text, so text already present picks them up.
 */
package com.zalrolio.module_chat.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.util.AttributeSet;

import com.zalrolio.module_chat.R;

public class EmojiconMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {
    private int emojiconSize;
    private int alignment;
    private int textSize;
    private boolean useSystemDefault = false;

    public EmojiconMultiAutoCompleteTextView(Context context) {
        super(context);
        // Without attributes, the emoji size equals the current text size in pixels and alignment
        // stays 0.
        emojiconSize = (int) getTextSize();
        textSize = (int) getTextSize();
    }

    public EmojiconMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public EmojiconMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        emojiconSize = (int) a.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
        // Alignment defaults to 1 when it is not set in XML.
        alignment = a.getInt(R.styleable.Emojicon_emojiconAlignment, 1);
        useSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
        // All attribute reads must happen before recycle releases the TypedArray.
        a.recycle();
        textSize = (int) getTextSize();
        // Setting the same text again triggers onTextChanged, which spans the existing content
        // with the new settings.
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before,
                                 int after) {
        // Rescans the entire text on each change, not only the range that was edited.
        refreshEmojicons();
    }

    /**
     * 调整 emojicon 的高度
     */
    public void setEmojiconSize(int size) {
        emojiconSize = size;
        // The size change is applied immediately, whereas a change of useSystemDefault waits for
        // the next edit.
        refreshEmojicons();
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }

    private void refreshEmojicons() {
        EmojiconSpanHelper.addEmojis(getContext(), getText(), emojiconSize, alignment, textSize, useSystemDefault);
    }

}
