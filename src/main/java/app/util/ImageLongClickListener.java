/*
 * Handles a long press on the previewed image by showing a dialog with one save entry, whose click
 * is handled by SaveImageClickListener using this object's context and url.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

import java.util.ArrayList;
import java.util.List;

final class ImageLongClickListener implements cc.shinichi.library.view.listener.OnBigImageLongClickListener {
    final Context context;
    final String url;

    ImageLongClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onLongClick(Activity activity, View view, int i) {
        AppDialog appDialog = new AppDialog(activity, 4);
        appDialog.init();
        List<String> list = new ArrayList<>();
        // This entry sits at index 0, the only index SaveImageClickListener acts on.
        list.add("保存图片");
        appDialog.setItems(list, new SaveImageClickListener(this));
        appDialog.build();
        appDialog.show();
    }
}
