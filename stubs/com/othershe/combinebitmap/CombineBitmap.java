// Stand-in for CombineBitmap (com.othershe.combinebitmap, not on Maven Central): entry point of
// the group-avatar builder.
package com.othershe.combinebitmap;

import android.content.Context;

import com.othershe.combinebitmap.helper.Builder;

public final class CombineBitmap {

    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }
}
