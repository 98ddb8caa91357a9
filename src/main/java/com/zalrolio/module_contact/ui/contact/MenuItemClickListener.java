/*
 * Handles a tap on a share-menu row: it reads the row's current adapter position, runs the
 * ShareHelper share call mapped to positions 0 through 4, and then dismisses the activity's share
 * dialog.
 */
package com.zalrolio.module_contact.ui.contact;

import android.view.View;

import app.social.ShareHelper;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

class MenuItemClickListener implements CommonViewHolder.OnItemClickListener {
    final AddContactMenuAdapter adapter;
    final CommonViewHolder holder;

    MenuItemClickListener(AddContactMenuAdapter addContactMenuAdapter, CommonViewHolder commonViewHolder) {
        adapter = addContactMenuAdapter;
        holder = commonViewHolder;
    }

    @Override
    public void onItemClick(View view) {
        // The position is read at tap time; any value outside 0 to 4, such as -1 for a detached
        // row, runs no share, but the dialog still closes.
        int pos = holder.getAdapterPosition();
        switch (pos) {
            case 0:
                ShareHelper.getInstance().shareToWechat();
                break;
            case 1:
                ShareHelper.getInstance().shareToWechatMoments();
                break;
            case 2:
                ShareHelper.getInstance().shareToQQ();
                break;
            case 3:
                ShareHelper.getInstance().shareToQZone();
                break;
            default: {
                if (pos == 4) {
                    ShareHelper.getInstance().shareToWeibo();
                }
            }
        }
        adapter.activity.shareDialog.dismissDialog();
    }
}
