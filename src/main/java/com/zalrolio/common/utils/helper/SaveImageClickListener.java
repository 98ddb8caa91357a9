/*
 * Handles the save-image dialog: item 0 downloads the URL at the stored image position through the
 * owner's application context.
 */
package com.zalrolio.common.utils.helper;

import com.zalrolio.common.widget.dialog.AppDialog;

class SaveImageClickListener implements AppDialog.AppDialogItemListener {
    final ImageLongClickListener owner;

    final int position;

    SaveImageClickListener(final ImageLongClickListener owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(final int position) {
        // The parameter is the tapped dialog item and hides the field; this.position is the image
        // index.
        if (position == 0) {
            cc.shinichi.library.tool.image.DownloadPictureUtil.downloadPicture(this.owner.context.getApplicationContext(), (String) this.owner.imageUrls.get(this.position));
        }

    }
}
