// Stand-in for BigImageViewPager's long-press listener (cc.shinichi.library, not on Maven Central):
// ImagePreviewActivity calls it with the page's view and position.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnBigImageLongClickListener {

    void onLongClick(Activity activity, View view, int position);
}
