/*
 * EditText that appends LengthInputFilter after its existing input filters. The filter receives
 * this view, and the view's maxLength is read here from android:maxLength.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * 限制输入长度的输入框：android:maxLength 之外，再用 LengthInputFilter 拦下超出剩余长度的输入法组合文字。
 */
public class LimitEditText extends AppCompatEditText {
    private static final int[] MAX_LENGTH_ATTR = {android.R.attr.maxLength};

    /**
     * From android:maxLength; without it there is no limit.
     */
    int maxLength = Integer.MAX_VALUE;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads android:maxLength from the given attributes only; without it, maxLength stays
        // Integer.MAX_VALUE.
        TypedArray a = context.obtainStyledAttributes(attrs, MAX_LENGTH_ATTR);
        maxLength = a.getInt(0, maxLength);
        a.recycle();
        // Added after the filters android:maxLength installs, which stay in force.
        InputFilter[] filters = getFilters();
        // Copies the filter array one slot longer, so a single maxLength filter becomes two
        // filters with the new one last.
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = new LengthInputFilter(this);
        setFilters(all);
    }
}
