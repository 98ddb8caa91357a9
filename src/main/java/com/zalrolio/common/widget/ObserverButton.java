/*
 * A text view used as a button that is enabled and styled as pressed only when every EditText in
 * its list has non-blank text. The constructor reads colors and optional background resources from
 * attributes and applies the default style. checkAllFilled recomputes the shared allFilled flag
 * and restyles through updateStyle.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalrolio.common.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据多个EditText是否都已填写动态改变样式的Button
 */
public class ObserverButton extends AppCompatTextView {
    /**
     * The fields whose text decides the button state; if the list is empty, checkAllFilled finds
     * nothing blank and enables the button.
     */
    private List<EditText> editTexts = new ArrayList<>();
    private boolean allFilled;
    private int defaultBgColor = Color.GRAY;
    private int pressBgColor = Color.BLUE;
    private int defaultTextColor = Color.WHITE;
    private int pressTextColor = Color.WHITE;
    private int defaultBgResource;
    private int pressBgResource;


    public ObserverButton(Context context) {
        this(context, null);
    }

    public ObserverButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This field initializer runs once super returns and before the constructor body;
     * ObserverTextWatcher receives this button.
     */
    private TextWatcher textWatcher = new ObserverTextWatcher(this);

    public ObserverButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute the layout does not set keeps the Java default given as the second
        // argument.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ObserverButton);

        defaultBgColor = ta.getColor(R.styleable.ObserverButton_defaultBgColor, defaultBgColor);
        pressBgColor = ta.getColor(R.styleable.ObserverButton_pressBgColor, pressBgColor);
        defaultTextColor = ta.getColor(R.styleable.ObserverButton_defaultTextColor, defaultTextColor);
        pressTextColor = ta.getColor(R.styleable.ObserverButton_pressTextColor, pressTextColor);

        // 0 means no resource was given, and updateStyle then falls back to the matching color.
        defaultBgResource = ta.getResourceId(R.styleable.ObserverButton_defaultBgResource, 0);
        pressBgResource = ta.getResourceId(R.styleable.ObserverButton_pressBgResource, 0);

        ta.recycle();
        // allFilled is still false here, so the button starts disabled with the default style.
        updateStyle();
    }

    /**
     * The flag starts true and the first blank field sets it false and stops the loop.
     */
    final void checkAllFilled() {
        allFilled = true;
        for (EditText tv : editTexts) {
            // trim makes a field holding only spaces count as empty, so "  " becomes "" and blocks
            // enabling.
            String content = tv.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                allFilled = false;
                break;
            }
        }
        updateStyle();
    }

    private void updateStyle() {
        // A background resource, when given, takes precedence over the background color in both
        // branches.
        if(allFilled){
            setTextColor(pressTextColor);
            if(pressBgResource!=0) {
                setBackgroundResource(pressBgResource);
            }else {
                setBackgroundColor(pressBgColor);
            }
            setEnabled(true);
        }else{
            setTextColor(defaultTextColor);
            setBackgroundColor(defaultBgColor);
            if(defaultBgResource!=0) {
                setBackgroundResource(defaultBgResource);
            }else {
                setBackgroundColor(defaultBgColor);
            }
            // Disabling the button stops clicks until every listed field holds non-blank text.
            setEnabled(false);
        }
    }

}
