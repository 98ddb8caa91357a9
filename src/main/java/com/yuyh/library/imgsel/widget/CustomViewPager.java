/*
 * A plain ViewPager with no added behaviour. The two-argument constructor is the one layout
 * inflation calls when the pager is declared in XML.
 */
package com.yuyh.library.imgsel.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The preview pager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
