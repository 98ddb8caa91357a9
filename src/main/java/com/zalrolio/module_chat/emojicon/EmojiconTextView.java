/*
 * A read-only text view that turns emoji in any text it is given into spans. It copies non-empty
 * text into a SpannableStringBuilder and runs EmojiconSpanHelper.addEmojisInRange over it before
 * handing it to the superclass. Size, alignment, the start and length of the range to scan and the
 * system-default flag come from the Emojicon styleable. Every constructor runs readAttributes,
 * which ends by re-setting the current text so it is spanned with those values.
 */
package com.zalrolio.module_chat.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalrolio.module_chat.R;

public class EmojiconTextView extends AppCompatTextView {
    private int emojiconSize;
    private int textSize;
    private int alignment;
    private int textStart = 0;
    /**
     * Both textStart and textLength are passed to addEmojisInRange unchanged.
     */
    private int textLength = -1;
    private boolean useSystemDefault = false;

    public EmojiconTextView(Context context) {
        super(context);
        readAttributes(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // The base text size is captured before attribute parsing and is used for every span pass.
        textSize = (int) getTextSize();
        if (attrs == null) {
            // Without attributes, alignment stays 0, whereas the XML default is 1.
            emojiconSize = (int) getTextSize();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            emojiconSize = (int)a.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
            alignment = a.getInt(R.styleable.Emojicon_emojiconAlignment, 1);
            textStart = a.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
            textLength = a.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
            useSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
            a.recycle();
        }
        // Goes through the overridden setText, so the current text gets its spans.
        setText(getText());
    }

    /**
     * 设置 emojicon 的高度
     */
    public void setEmojiconSize(int size) {
        emojiconSize = size;
        // TextView routes setText(CharSequence) to setText(CharSequence, BufferType), which is the
        // override below, so the text is re-spanned at the new size.
        super.setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text skips the span pass and is handed to the superclass unchanged.
        if (!TextUtils.isEmpty(text)) {
            // Spans are added to a copy, so the caller's CharSequence is left untouched.
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiconSpanHelper.addEmojisInRange(getContext(), builder, emojiconSize, alignment, textSize, textStart, textLength, useSystemDefault);
            text = builder;
        }
        super.setText(text, type); 
    }

    public void setUseSystemDefault(boolean useSystemDefault){
        // The text is not refreshed here, so the flag only applies from the next setText.
        this.useSystemDefault = useSystemDefault;
    }
}
