/*
 * One row of a settings list, inflated from layout_multiple_item_view into a vertical
 * LinearLayout. ButterKnife fills the package-private view fields, which are left open for callers
 * to show, hide or fill; the class adds no behaviour of its own.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolio.common.base.R;

/**
 * 设置项一行：左图标和左文字，右侧文字/输入框/箭头，上下分隔线。
 */
public class MultipleItemView extends LinearLayout {
    RelativeLayout rlLayout;
    ImageView ivLeft;
    TextView tvLeft;
    ImageView ivRight;
    TextView tvRight;
    EditText edtText;
    LinearLayout layout;
    LinearLayout content;
    View topLine;
    View bottomLine;

    public MultipleItemView(Context context) {
        this(context, null);
    }

    public MultipleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_multiple_item_view, this);
        // Must follow inflate, because the binder looks the views up among the children just
        // added.
        ButterKnife.bind(this, this);
    }
}
