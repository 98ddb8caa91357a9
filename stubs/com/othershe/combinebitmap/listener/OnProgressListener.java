// Stand-in for CombineBitmap's progress callback (com.othershe.combinebitmap): both calls come on
// the main thread.
package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

public interface OnProgressListener {

    void onStart();

    void onComplete(Bitmap bitmap);
}
