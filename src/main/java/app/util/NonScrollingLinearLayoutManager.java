/*
 * A RecyclerView linear layout manager that turns off vertical scrolling only, while horizontal
 * scrolling keeps the superclass behavior.
 */
package app.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

final class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    NonScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
