/*
 * Shows the current user's QR card in a full-screen AppDialog, with nickname, account, avatar and
 * a generated friend QR code. The first show() builds the dialog and its views and keeps them.
 * Later calls show them again and refill the data from UserSession. The close and download
 * listeners reach the package-private dialog and qrCardViews fields through their owner reference,
 * so both fields are set before those listeners are attached.
 */
package com.zalrolio.common.widget.dialog;

import app.util.AppUtils;
import app.util.DimenUtils;
import app.util.ImageLoader2;
import app.util.UserSession;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrolio.common.base.R;
import com.zalrolio.common.utils.helper.QrCodeLoader;

public class QrCodeDialog {
    Activity activity;
    AppDialog dialog;
    QrCardViews qrCardViews;
    QrCodeLoader imageSaver;
    public QrCodeDialog(Activity activity){
        this.activity=activity;
        imageSaver = new QrCodeLoader(activity);
    }
    private void fillViews(){
        qrCardViews.groupName.setText(UserSession.getNickname(activity));
        qrCardViews.account.setText(UserSession.getAccountName(activity));
        // The avatar path is the app files directory joined directly with the stored avatar value,
        // and the nickname is passed along as well.
        ImageLoader2.loadAvatar(qrCardViews.head,AppUtils.getFilesDirPath() + UserSession.getAvatar(activity), UserSession.getNickname(activity));
        imageSaver.generateFriendQr(qrCardViews.qrCode);

    }
    public void show(){
        // On reuse, the contents are refreshed after showing, so user data changed since the last
        // show appears.
        if (dialog!=null){
            dialog.show();
            fillViews();
        }else {
            View view= View.inflate(activity, R.layout.user_dialog_my_qr_code,null);
            qrCardViews=new QrCardViews(view);
            fillViews();
            LinearLayout wrapperView=(LinearLayout) view.findViewById(R.id.ll_wrapper);
            // For example, a 1920-pixel screen with 145 dp at 3 pixels per dp gives 1920 - 435 =
            // 1485 pixels as the minimum height.
            wrapperView.setMinimumHeight(DimenUtils.getScreenHeight(activity)
                    - DimenUtils.dp2px(145.0F));
            dialog = new AppDialog(activity,4).setView(view);
            view.findViewById(R.id.iv_cancel).setOnClickListener(new DialogCloseClickListener(this));
            view.findViewById(R.id.iv_download).setOnClickListener(new QrDownloadClickListener(this));
            dialog.show();
            // The window is resized after show(): it is placed at 0,0 and given the full screen
            // width and height.
            Window window = dialog.getDialog().getWindow();
            if (window != null) {//确定dialog的宽和高
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.x = 0;
                lp.y = 0;
                lp.width = DimenUtils.getScreenWidth(activity);
                lp.height = DimenUtils.getScreenHeight(activity);
                window.setAttributes(lp);
            }
        }


    }
    /**
     * Holds the card views found once per inflated layout; saveView is the region turned into an
     * image on download.
     */
    class QrCardViews {
        TextView groupName;
        ImageView qrCode;
        TextView account;
        ImageView head;
        FrameLayout saveView;
        QrCardViews(View layout) {
            groupName = (TextView) layout.findViewById(R.id.tv_group_name);
            qrCode = (ImageView) layout.findViewById(R.id.iv_qr_code);
            account = (TextView)layout.findViewById( R.id.tv_account);
            head = (ImageView) layout.findViewById(R.id.iv_head);
            saveView = (FrameLayout) layout.findViewById(R.id.fl_save_view);
        }
    }
}
