/*
 * Downloads the preview image when the first dialog entry is chosen, using the parent listener's
 * url.
 */
package app.util;

import com.zalrolio.common.widget.dialog.AppDialog;

class SaveImageClickListener implements AppDialog.AppDialogItemListener {
    final ImageLongClickListener parent;

    SaveImageClickListener(ImageLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int index) {
        // Any other index does nothing.
        if (index == 0) {
            cc.shinichi.library.tool.image.DownloadPictureUtil.downloadPicture(parent.context.getApplicationContext(), parent.url);
        }
    }
}
