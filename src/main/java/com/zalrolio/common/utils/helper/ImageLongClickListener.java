/*
 * On a long press in the large-image viewer, opens an AppDialog with a single "save image" item.
 * The dialog hands the press position to SaveImageClickListener, which downloads that entry of
 * imageUrls.
 */
package com.zalrolio.common.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

import java.util.ArrayList;
import java.util.List;

final class ImageLongClickListener implements cc.shinichi.library.view.listener.OnBigImageLongClickListener {
    final Context context;

    /**
     * A raw list; SaveImageClickListener casts the entry at the pressed position to String.
     */
    final List imageUrls;

    ImageLongClickListener(final Context context, final List imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onLongClick(final Activity activity, final View view, final int position) {
        final AppDialog dialog = new AppDialog(activity, 4);
        dialog.create();
        final List<String> items = new ArrayList<>();
        // This item sits at index 0, the index SaveImageClickListener checks.
        items.add("保存图片");
        // position here is the image index, not a dialog item index.
        final SaveImageClickListener listener = new SaveImageClickListener(this, position);
        dialog.setItems(items, listener);
        dialog.setupWindow();
        dialog.show();
    }
}
