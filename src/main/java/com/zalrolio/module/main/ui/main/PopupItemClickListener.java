/*
 * Click handler for one row of the main popup menu. It acts on the row's adapter position and then
 * dismisses the popup through the activity reached via the adapter. Rows 0 to 3 open add contact,
 * group creation with actionType "createGroup", the broadcast helper, or the QR scanner.
 */
package com.zalrolio.module.main.ui.main;

import android.Manifest;
import android.view.View;

import app.util.Navigator;
import app.util.PermissionHelper;
import app.util.ToastUtils;

import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.ui.scan.QRCodeActivity;

import java.util.HashMap;
import java.util.Map;

class PopupItemClickListener implements CommonViewHolder.OnItemClickListener {
    final MenuAdapter adapter;
    final CommonViewHolder holder;

    PopupItemClickListener(MenuAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view) {
        // Positions follow the menu list order built in showPopupMenu; any other position only
        // dismisses.
        switch (holder.getAdapterPosition()) {
            case 0:
                Navigator.navigate("/contact/addContact");
                break;
            case 1:
                Map<String, String> params = new HashMap<>();
                params.put("actionType", "createGroup");
                Navigator.navigateWithParams("/contact/SelectContact", params);
                break;
            case 2:
                // 广播助手
                Navigator.navigate("/chat/broadcast/BroadcastHelpActivity");
                break;
            case 3:
                // While a video window is showing, the scanner is not opened and a hint toast
                // appears instead.
                if (NimHelper.getInstance().isVideoWindowShowing()) {
                    ToastUtils.showPlainToastRes(R.string.video_chat_hint);
                } else {
                    // The scanner opens only after camera permission is granted; a denial does
                    // nothing.
                    PermissionHelper.requestPermissions(adapter.activity, Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    Navigator.startActivity(adapter.activity.context, QRCodeActivity.class);
                                }
                            });
                }
                break;
        }
        // Runs for every click, without waiting for the permission result above.
        adapter.activity.popupWindow.dismiss();
    }
}
