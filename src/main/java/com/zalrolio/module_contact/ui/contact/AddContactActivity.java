/*
 * Screen with four ways to add a contact: search, invite through a share dialog, QR scan and phone
 * contacts. Each tile is bound with ButterKnife to a click method. Scan and phone first request a
 * runtime permission and go on only when it is granted. Invite builds one dialog on first use and
 * reuses it after that. No presenter is created, so every action runs directly in this activity.
 */
package com.zalrolio.module_contact.ui.contact;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.MenuBean;
import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.Navigator;
import app.util.PermissionHelper;
import app.util.ToastUtils;

@Route(path = "/contact/addContact")
public class AddContactActivity extends ActionBarActivity {

    @BindView(R2.id.tv_hint)
    TextView mTvHint;

    /**
     * Stays null until the first invite tap builds it; later taps only show this same instance.
     */
    AppDialog shareDialog;

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_add_contact;
    }

    @Override
    protected void initView() {
        showTitleRes(R.string.title_add_contact);
        mTvHint.setText(R.string.hint_search_add_contact);
    }

    @OnClick(R2.id.fl_search)
    public void onSearchClicked(View v) {
        Navigator.startActivity(this, SearchContactActivity.class);
    }

    @OnClick(R2.id.fl_invite)
    public void onInviteClicked() {
        showShareDialog();
    }

    @SuppressLint("CheckResult")
    @OnClick(R2.id.fl_scan)
    public void onScanClicked(View v) {

        // Checked before the camera permission request, so during a call the user sees only a
        // toast, with no permission prompt and no scanner.
        if (NimHelper.getInstance().isInCall()) {
            ToastUtils.showPlainToastRes(R.string.video_chat_hint);
            return;
        }

        PermissionHelper.requestPermissions(this, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // The scanner is opened by route path, not by class, with arg_type passed
                        // as the string "1". A denied permission leaves the screen unchanged.
                        Map<String,Object> params = new HashMap<>();
                        params.put("arg_type", "1");
                        Navigator.navigateWithParams("/main/QRCodeActivity", params);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @OnClick(R2.id.fl_phone)
    public void onPhoneClicked(View v) {
        // Unlike the scan tile, this makes no in-call check; the phone contact list opens only if
        // permission to read contacts is granted.
        PermissionHelper.requestPermissions(this, Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        startActivity(new Intent(this, PhoneContactActivity.class));
                    }
                });
    }

    // 邀请好友/分享给好友
    private void showShareDialog() {
        // The first call inflates the layout, builds the dialog and wires its list and buttons.
        // Every later call just shows the cached dialog again, so menu changes made here only take
        // effect in a new activity.
        if (shareDialog != null) {
            shareDialog.showDialog();
        } else {
            View view = View.inflate(this, R.layout.dialog_share_third, null);
            shareDialog = new AppDialog(this, 4)
                    .setView(view).build();

            RecyclerView rvShare = view.findViewById(R.id.rv_share);
            // Five columns for the five share entries added below, so they fit in one row.
            rvShare.setLayoutManager(new GridLayoutManager(this, 5));
            List<MenuBean> menuList = new ArrayList<>();
            menuList.add(new MenuBean("微信",R.drawable.icon_share_wx));
            menuList.add(new MenuBean("朋友圈",R.drawable.icon_share_wxcircle));
            menuList.add(new MenuBean("QQ",R.drawable.icon_share_qq));
            menuList.add(new MenuBean("QQ空间",R.drawable.icon_share_qzone));
            menuList.add(new MenuBean("微博",R.drawable.icon_share_sina));

            AddContactMenuAdapter adapter = new AddContactMenuAdapter(this, this,
                    R.layout.item_contact_share, menuList);
            rvShare.setAdapter(adapter);

            // Listeners are attached before showDialog so the copy and cancel buttons respond from
            // the first display.
            view.findViewById(R.id.ll_copy_text).setOnClickListener(new AddContactShareClickListener(this));
            view.findViewById(R.id.cancel_btn).setOnClickListener(new AddContactBackClickListener(this));
            shareDialog.showDialog();
        }
    }
}
