/*
 * Shows a group's name, avatar and generated QR code in one AppDialog built on the first show,
 * with controls to close it or save the card as an image. QrDismissListener and QrSaveListener
 * read the dialog, view holder and hosting activity through package fields.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import app.util.AppUtils;
import app.util.ImageLoader2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.QrCodeLoader;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;

/**
 * Group QR code dialog. The cancel listener is set only when the view is first built; reuse
 * rebinds the name, avatar, QR image and save listener.
 */
public class GroupQrDialog {

    AppDialog dialog;
    QrViewHolder views;
    Activity activity;


    public GroupQrDialog(Activity activity) {
        this.activity = activity;
    }

    private void bindGroup(MyGroup group) {
        views.nameText.setText(group.getTitle());
        // The avatar path is the app files directory path joined directly with the group's head
        // value, with no separator added between them.
        ImageLoader2.loadHeadImage(views.headImage, AppUtils.getFilesDirPath() + group.getGroupHead());
    }

    public void show(MyGroup group) {
        if (dialog != null) {
            dialog.show();
            bindGroup(group);
            // A new QrCodeLoader renders the code for the newly given group's id into the same
            // qrImage view.
            new QrCodeLoader(activity).generateGroupQr(group.getId(), views.qrImage);
            // The save listener is replaced so that it captures the new group, whose id names the
            // saved file.
            views.rootView.findViewById(R.id.iv_download).setOnClickListener(new QrSaveListener(this, group));
            return;
        }
        View view = View.inflate(activity, R.layout.chat_dialog_gorup_qr_code, null);
        views = new QrViewHolder(view);

        // Here the AppDialog is created before binding; binding writes only to the held views.
        dialog = new AppDialog(activity, 4)
                .setContentView(view);

        bindGroup(group);

        QrCodeLoader qrLoader = new QrCodeLoader(activity);
        // The QR code is generated for this group's id into qrImage.
        qrLoader.generateGroupQr(group.getId(), views.qrImage);

        view.findViewById(R.id.iv_cancel).setOnClickListener(new QrDismissListener(this));

        view.findViewById(R.id.iv_download).setOnClickListener(new QrSaveListener(this, group));

        dialog.show();
    }

    class QrViewHolder {
        TextView nameText;
        ImageView qrImage;
        TextView hintText;
        ImageView headImage;
        FrameLayout saveLayout;
        View rootView;

        QrViewHolder(View view) {
            rootView = view;
            nameText = view.findViewById(R.id.tv_group_name);
            qrImage = view.findViewById(R.id.iv_qr_code);
            hintText = view.findViewById(R.id.tv_hint);
            headImage = view.findViewById(R.id.iv_head);
            saveLayout = view.findViewById(R.id.fl_save_view);
        }

    }


}
