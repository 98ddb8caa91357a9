/*
 * Inflates the title-bar layout into this RelativeLayout and then runs ButterKnife binding against
 * it. The inflate has to come first so the view tree exists when binding runs.
 */
package com.zalrolio.common.x5webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolio.common.base.R;

/**
 * 网页页面的标题栏：左侧返回（图标加文字），中间标题，右侧文字或图标。
 */
public class LeftTitleLayout extends RelativeLayout {
    ImageView leftBack;
    TextView leftTitleTv;
    LinearLayout leftLl;
    TextView middleTitleTv;
    TextView rightTitleTv;
    ImageView rightTitleIv;
    RelativeLayout rightLl;

    public LeftTitleLayout(Context context) {
        // Passing null attributes lets the code-only constructor take the same inflate-and-bind
        // path as the XML one.
        this(context, null);
    }

    public LeftTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_left_title, this);
        ButterKnife.bind(this, this);
    }
}
