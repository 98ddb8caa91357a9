/*
 * Title bar built from layout_action_bar: a back text on the left, a title in the middle and a
 * FrameLayout on the right that holds at most one view. Each setRight* method builds a TextView or
 * ImageView and passes it to setRightView, which clears the container first. rightView remembers
 * the last view set, so setRightText(String) can change its text later. setLeftIcon swaps the back
 * text for an icon and replaces the default BackClickListener.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolio.common.base.R;

/**
 * 标题栏：左侧返回，中间标题，右侧按钮/图标/自定义视图（同一时间只有一个右侧视图）。
 */
public class ActionBar extends RelativeLayout {
    private TextView tvBack;
    private TextView tvTitle;
    private FrameLayout flRight;
    /**
     * The last view passed to setRightView. It is null until one is set, and until then
     * getRightView returns the container.
     */
    private View rightView;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_action_bar, this);
        tvBack = (TextView) findViewById(R.id.tv_action_bar_back);
        tvTitle = (TextView) findViewById(R.id.tv_action_bar_title);
        flRight = (FrameLayout) findViewById(R.id.fl_action_bar_right);
        // Default back action; setLeftIcon replaces it.
        tvBack.setOnClickListener(new BackClickListener(this));
        // Keeps a background set in XML or by a style; only a view without one gets the default
        // colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.action_bar_bg);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Takes a colour resource id, as the callers pass R.color values.
     */
    public void setCenterTextColor(int colorRes) {
        tvTitle.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * The icon replaces the back text, and the listener replaces the back action.
     */
    public void setLeftIcon(int iconRes, View.OnClickListener listener) {
        // Empty text, so only the drawable shows. The drawable sits at the start at its intrinsic
        // size.
        tvBack.setText("");
        tvBack.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        tvBack.setOnClickListener(listener);
    }

    /**
     * Same as setLeftIcon.
     */
    public void setLeftButton(int iconRes, View.OnClickListener listener) {
        setLeftIcon(iconRes, listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Fixed at 15sp in the action_bar_right_text colour, with action_bar_padding on the left
        // and right only.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getResources().getColor(R.color.action_bar_right_text));
        int padding = getResources().getDimensionPixelSize(R.dimen.action_bar_padding);
        textView.setPadding(padding, 0, padding, 0);
        // A null listener leaves the text with no click action, which setRightText(String) relies
        // on.
        textView.setOnClickListener(listener);
        setRightView(textView);
    }

    /**
     * Changes the text of the right text button; without one, adds a text with no action.
     */
    public void setRightText(String text) {
        // Also true for any TextView passed to setRightView, whose text is then replaced. With an
        // ImageView or no view, a new text is created instead.
        if (rightView instanceof TextView) {
            ((TextView) rightView).setText(text);
        } else {
            setRightText(text, null);
        }
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        setRightText(text, listener);
    }

    public void setRightIcon(int iconRes, View.OnClickListener listener) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(iconRes);
        // CENTER_INSIDE keeps the whole icon visible within the bar height without scaling it up.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = getResources().getDimensionPixelSize(R.dimen.action_bar_padding);
        imageView.setPadding(padding, 0, padding, 0);
        imageView.setOnClickListener(listener);
        setRightView(imageView);
    }

    public void setRightImage(int iconRes, View.OnClickListener listener) {
        setRightIcon(iconRes, listener);
    }

    public void setRightView(View view) {
        // Removing the old view first keeps the container at one child, so a new right view
        // replaces the old one instead of stacking on it.
        flRight.removeAllViews();
        // Wraps the width and fills the height, pinned to the end and centred vertically.
        flRight.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL | Gravity.END));
        rightView = view;
    }

    /**
     * The right container stands in until a right view is set.
     */
    public View getRightView() {
        return rightView != null ? rightView : flRight;
    }
}
