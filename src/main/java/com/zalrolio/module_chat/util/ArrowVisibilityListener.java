/*
 * Maps each arrow state reported by the horizontal scroll view onto the visibility of a pair of
 * arrow images, so that at most one of the arrows shows at any time.
 */
package com.zalrolio.module_chat.util;

import android.view.View;
import android.widget.ImageView;

import com.zalrolio.common.widget.MyHorizontalScrollView;

final class ArrowVisibilityListener implements MyHorizontalScrollView.ArrowStateListener {
    final ImageView leftArrow;
    final ImageView rightArrow;

    ArrowVisibilityListener(ImageView leftArrow, ImageView rightArrow) {
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    @Override
    public void onArrowStateChanged(MyHorizontalScrollView.ArrowType arrowType) {
        // LEFT shows only the left arrow, and RIGHT shows only the right arrow.
        if (arrowType == MyHorizontalScrollView.ArrowType.LEFT) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        } else if (arrowType == MyHorizontalScrollView.ArrowType.RIGHT) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        } else {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
    }
}
