/*
 * An editable text field that re-applies emoji spans to its whole content on every text change, by
 * passing its editable text to EmojiconSpanHelper.addEmojis with the emoji size, alignment, base
 * text size and system-default flag held in its fields. The XML constructors read these settings
 * from the Emojicon styleable and then re-set the current text, so content already present is
 * spanned with the new values.
 */
package com.zalrolio.module_chat.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.zalrolio.module_chat.R;

public class EmojiconEditText extends AppCompatEditText {
    private int emojiconSize;
    private int alignment;
    private int textSize;
    private boolean useSystemDefault = false;

    public EmojiconEditText(Context context) {
        super(context);
        // Without attributes, the emoji size falls back to the current text size in pixels, and
        // alignment stays 0.
        emojiconSize = (int) getTextSize();
        textSize = (int) getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs){
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        emojiconSize = (int)a.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
        // Alignment defaults to 1 when the attribute is absent, and is passed on to
        // EmojiconSpanHelper unchanged.
        alignment = a.getInt(R.styleable.Emojicon_emojiconAlignment, 1);
        useSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
        // Every read from the TypedArray must come before recycle, which hands the array back for
        // reuse.
        a.recycle();
        textSize = (int) getTextSize();
        // Re-setting the same text fires onTextChanged, so existing content is spanned with the
        // values just read.
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before,
                                 int after){
        // Runs on every edit, and the whole text is passed each time, not just the changed range.
        refreshEmojicons();
    }
    /**
     * 调整 emojicon 的高度
     */
    public void setEmojiconSize(int size) {
        emojiconSize = size;
        // A new size applies at once to the existing text, while setUseSystemDefault only takes
        // effect on the next text change.
        refreshEmojicons();
    }

    public void setUseSystemDefault(boolean useSystemDefault){
        this.useSystemDefault = useSystemDefault;
    }

    private void refreshEmojicons(){
        EmojiconSpanHelper.addEmojis(getContext(), getText(),  emojiconSize, alignment, textSize, useSystemDefault);
    }
}
