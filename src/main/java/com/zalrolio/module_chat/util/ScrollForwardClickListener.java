/*
 * Click handler for the right arrow. It scrolls 58dp forward and at once shows the left arrow and
 * hides the right one, mirroring ScrollBackClickListener.
 */
package com.zalrolio.module_chat.util;

import app.util.DimenUtils;

import android.view.View;
import android.widget.ImageView;

import com.zalrolio.common.widget.MyHorizontalScrollView;

final class ScrollForwardClickListener implements View.OnClickListener {
    final MyHorizontalScrollView scrollView;
    final ImageView leftArrow;
    final ImageView rightArrow;

    ScrollForwardClickListener(MyHorizontalScrollView scrollView, ImageView leftArrow, ImageView rightArrow) {
        this.scrollView = scrollView;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    @Override
    public void onClick(View view) {
        // A positive x offset scrolls toward the end. The arrows are switched before the animated
        // scroll finishes, and the view's state listener may override them.
        scrollView.smoothScrollBy(DimenUtils.dp2px(58.0F), 0);
        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.GONE);
    }
}
