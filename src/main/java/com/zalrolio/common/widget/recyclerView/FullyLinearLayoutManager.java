/*
 * Keeps all of LinearLayoutManager's layout and only turns off vertical scrolling, by returning
 * false from canScrollVertically.
 */
package com.zalrolio.common.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 垂直列表全部展开、自身不滚动，放在外层滚动视图里由外层一起滚动。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
