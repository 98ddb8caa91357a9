/*
 * Shows the signed-in user's country code and phone from UserSession, and offers two actions. One
 * opens BindPhoneSetActivity to change the number. The other requests contacts permission and then
 * navigates to the phone contact screen. The phone label is refreshed when the EVENT_UPDATE_PHONE
 * event arrives, which BindPhoneSetActivity posts after a successful bind.
 */
package com.zalrolio.module.user.ui.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Navigator;
import app.util.PermissionHelper;
import app.util.UserSession;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.Event;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;

public class BindPhoneActivity extends ActionBarActivity {

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen reads UserSession directly.
        return null;
    }

    @Override
    protected void initViews() {
        showTitle("");
        // The action bar and status bar get the same color, and the immersion bar applies the
        // change only once init runs.
        actionBar.setBackgroundColor(Color.parseColor("#ECEEF1"));
        immersionBar.statusBarColor("#ECEEF1");
        immersionBar.init();

        // The country code and phone are joined with one space, for example "+86" and
        // "13800000000" give "+86 13800000000".
        mTvPhone.setText(String.format("你的手机号：%s", UserSession.getCountryCode(this) + " " + UserSession.getPhone(this)));
    }

    @OnClick(R2.id.btn_update)
    void onUpdateClicked(View view) {
        // The label does not depend on a returned result; it updates through the
        // EVENT_UPDATE_PHONE handler below.
        startActivityForResult(new Intent(this, BindPhoneSetActivity.class), BindPhoneSetActivity.RESULT_AREA);
    }

    @OnClick(R2.id.btn_contact)
    @SuppressLint("CheckResult")
    void onContactClicked(View view) {
        // Navigation happens only if the permission is granted. A denial does nothing and shows no
        // message.
        PermissionHelper.requestPermissions(this, Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        Navigator.navigate("/contact/PhoneContactActivity");
                    }
                });
    }

    @Override
    public void onEventBus(Event event) {
        // The base handler runs first, then only EVENT_UPDATE_PHONE rereads the phone from
        // UserSession.
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_UPDATE_PHONE")) {
            mTvPhone.setText(String.format("你的手机号：%s", UserSession.getCountryCode(this) + " " + UserSession.getPhone(this)));
        }
    }
}
