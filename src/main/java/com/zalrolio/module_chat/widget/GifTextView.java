/*
 * EditText whose three constructors pass their arguments through unchanged, then turn off
 * focusable-in-touch-mode. A tap therefore does not give the view focus, while it still shows text
 * as an EditText does.
 */
package com.zalrolio.module_chat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * 文本控件
 */
public class GifTextView extends EditText {

    private ArrayList<Object> emojiList = null;

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusableInTouchMode(false);

    }

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(false);
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context) {
        super(context);
        setFocusableInTouchMode(false);

    }

}
