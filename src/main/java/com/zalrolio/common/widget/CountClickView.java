/*
 * Counter widget with a minus icon, a count text and a plus icon, inflated from
 * layout_count_click_view and bound by ButterKnife. The count lives only in tvCount's text:
 * getCount parses it, and onClick steps it by one within minCount..maxCount. After a step, onClick
 * redraws the icons through updateCount and tells the listener. A tap on the text goes to
 * CountEditClickListener.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolio.common.base.R;

/**
 * 数量加减控件：减号、数量、加号。数量限定在 minCount..maxCount，点数量可在弹窗里直接输入。
 */
public class CountClickView extends LinearLayout {
    public interface OnCountChangeListener {
        void onCountChanged(int count);

        void onMinReached();
    }

    final Context context;
    boolean editable = true;
    int maxCount = 99;
    int minCount = 1;
    TextView tvCount;
    ImageView ivMinus;
    ImageView ivPlus;
    OnCountChangeListener countChangeListener;

    public CountClickView(Context context) {
        this(context, null);
    }

    public CountClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.layout_count_click_view, this);
        // Fills tvCount, ivMinus and ivPlus, which the next two lines use.
        ButterKnife.bind(this, this);
        tvCount.setOnClickListener(new CountEditClickListener(this));
        // Starts at minCount, 1, with the minus icon greyed out.
        updateCount(this, minCount);
    }

    public int getCount() {
        // Integer.parseInt throws NumberFormatException if the text is not a whole number.
        return Integer.parseInt(tvCount.getText().toString().trim());
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * Shows the count and greys out the sign that can't go further.
     */
    static void updateCount(CountClickView view, int count) {
        view.tvCount.setText(String.valueOf(count));
        view.ivMinus.setImageResource(count <= view.minCount ? R.drawable.input_minus_disabled : R.drawable.input_minus);
        view.ivPlus.setImageResource(count >= view.maxCount ? R.drawable.input_plus_disabled : R.drawable.input_plus);
    }

    void onClick(View v) {
        int count = getCount();
        // At a limit, a tap on that icon returns early, so nothing is redrawn or reported; with
        // count 1 and minCount 1, minus does nothing.
        if (v.getId() == R.id.iv_count_minus && count > minCount) {
            count--;
        } else if (v.getId() == R.id.iv_count_plus && count < maxCount) {
            count++;
        } else {
            return;
        }
        updateCount(this, count);
        if (countChangeListener != null) {
            countChangeListener.onCountChanged(count);
            // onMinReached follows onCountChanged only when a step lands on minCount, for example
            // minus from 2 to 1.
            if (count == minCount) {
                countChangeListener.onMinReached();
            }
        }
    }
}
