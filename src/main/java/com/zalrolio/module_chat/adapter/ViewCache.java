/*
 * Static lookup that uses the parent view's tag slot for its cache, so that tag cannot hold
 * anything else.
 */
package com.zalrolio.module_chat.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 通过父控件 tag 中的 SparseArray 缓存子控件，避免重复 findViewById
 */
public class ViewCache {

    public static <T extends View> T findCachedView(View parentView, int id) {
        // A non-null tag of any other type makes this cast throw ClassCastException.
        SparseArray<View> cachedViews = (SparseArray<View>) parentView.getTag();
        if (cachedViews == null) {
            cachedViews = new SparseArray<>();
            parentView.setTag(cachedViews);
        }

        View child = cachedViews.get(id);
        // An id that findViewById cannot resolve is stored as null, so each later call for it
        // searches the tree again.
        if (child == null) {
            child = parentView.findViewById(id);
            cachedViews.put(id, child);
        }
        return (T) child;
    }
}
