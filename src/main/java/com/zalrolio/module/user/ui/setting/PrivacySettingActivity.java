/*
 * Shows four privacy switches backed by ConfigStore values keyed by UserSettingType names, where a
 * stored 1 means on. initView fills the switches from storage and asks the presenter for the
 * server values, which getPrivacySuc stores and shows. A switch click sends the inverse of the
 * stored value under a server key, and updateUserSettingSuc writes the returned status to storage
 * and to that switch. An event bus refresh event refills all four switches, and a text click opens
 * the blacklist screen.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ConfigStore;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.PrivacySetting;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.bean.UserSettingType;
import com.zalrolio.module.user.ui.setting.presenter.UserSettingPresenter;
import com.zalrolio.module.user.ui.setting.contract.PrivacySettingView;

public class PrivacySettingActivity extends BaseMvpActivity<UserSettingPresenter> implements PrivacySettingView {

    @BindView(R2.id.bus_card_sw)
    Switch busCardSw;

    @BindView(R2.id.phone_sw)
    Switch phoneSw;

    @BindView(R2.id.verification_sw)
    Switch verificationSw;

    @BindView(R2.id.warm_id_sw)
    Switch warmIdSw;

    /**
     * A stored 1 checks a switch and any other value unchecks it. The switches react through click
     * handlers rather than checked-change ones, so setting them here sends nothing to the
     * presenter.
     */
    private void refreshSwitches() {
        int verifValue = ConfigStore.getSettingInt(this, UserSettingType.ADD_FRIEND_VERIFICATION.name());
        verificationSw.setChecked(verifValue == 1);
        int phoneValue = ConfigStore.getSettingInt(this, UserSettingType.FIND_FROM_PHONE.name());
        phoneSw.setChecked(phoneValue == 1);
        int accountValue = ConfigStore.getSettingInt(this, UserSettingType.FIND_FROM_ID.name());
        warmIdSw.setChecked(accountValue == 1);
        int cardValue = ConfigStore.getSettingInt(this, UserSettingType.FIND_FROM_CARD.name());
        busCardSw.setChecked(cardValue == 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_privacy_setting;
    }

    @Override
    protected void initView() {
        // Stored values are shown first, so the screen has values even if getPrivacySuc is never
        // called.
        refreshSwitches();
        presenter.loadPushSettings();
    }

    @Override
    public void getPrivacySuc(PrivacySetting data) {
        // The server fields map to storage keys: add_verify to ADD_FRIEND_VERIFICATION,
        // search_phone to FIND_FROM_PHONE, search_account to FIND_FROM_ID and share_card to
        // FIND_FROM_CARD.
        ConfigStore.putSettingInt(this, UserSettingType.ADD_FRIEND_VERIFICATION.name(), data.getSetting().getAdd_verify());
        ConfigStore.putSettingInt(this, UserSettingType.FIND_FROM_PHONE.name(), data.getSetting().getSearch_phone());
        ConfigStore.putSettingInt(this, UserSettingType.FIND_FROM_ID.name(), data.getSetting().getSearch_account());
        ConfigStore.putSettingInt(this, UserSettingType.FIND_FROM_CARD.name(), data.getSetting().getShare_card());
        refreshSwitches();
    }

    // 黑名单
    @OnClick(R2.id.tv_black_list)
    public void onViewClicked() {
        Intent intent = new Intent(PrivacySettingActivity.this, BlacklistActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.verification_sw)
    public void onVerificationClicked() {
        // The new value comes from storage, not from the switch, which Android has already flipped
        // by the time the click handler runs. A stored 1 sends 0 and any other stored value sends
        // 1. Storage is written only in updateUserSettingSuc.
        int verifValue = ConfigStore.getSettingInt(this, UserSettingType.ADD_FRIEND_VERIFICATION.name());
        int newValue = verifValue == 1 ? 0 : 1;
        presenter.updatePushSettings("add_verify", newValue);
    }

    @OnClick(R2.id.warm_id_sw)
    public void onIdClicked() {
        // Same toggle rule as for verification, sent under search_account.
        int accountValue = ConfigStore.getSettingInt(this, UserSettingType.FIND_FROM_ID.name());
        int newValue = accountValue == 1 ? 0 : 1;
        presenter.updatePushSettings("search_account", newValue);
    }

    @OnClick(R2.id.phone_sw)
    public void onPhoneClicked() {
        // Same toggle rule, sent under search_phone.
        int phoneValue = ConfigStore.getSettingInt(this, UserSettingType.FIND_FROM_PHONE.name());
        int newValue = phoneValue == 1 ? 0 : 1;
        presenter.updatePushSettings("search_phone", newValue);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R2.id.bus_card_sw)
    public void onCardClicked() {
        // Same toggle rule, sent under share_card.
        int cardValue = ConfigStore.getSettingInt(this, UserSettingType.FIND_FROM_CARD.name());
        int newValue = cardValue == 1 ? 0 : 1;
        presenter.updatePushSettings("share_card", newValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the superclass
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_REFRESH_USER_SETTING")) {
            refreshSwitches();
        }
    }

    @Override
    protected UserSettingPresenter createPresenter() {
        return new UserSettingPresenter();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void updateUserSettingSuc(String settingKey, int status) {
        if (settingKey.equals("add_verify")) {
            ConfigStore.putSettingInt(this, UserSettingType.ADD_FRIEND_VERIFICATION.name(), status);
            verificationSw.setChecked(status == 1);
            return;
        }
        if (settingKey.equals("search_phone")) {
            ConfigStore.putSettingInt(this, UserSettingType.FIND_FROM_PHONE.name(), status);
            phoneSw.setChecked(status == 1);
            return;
        }
        if (settingKey.equals("search_account")) {
            ConfigStore.putSettingInt(this, UserSettingType.FIND_FROM_ID.name(), status);
            warmIdSw.setChecked(status == 1);
        } else if (settingKey.equals("share_card")) {
            ConfigStore.putSettingInt(this, UserSettingType.FIND_FROM_CARD.name(), status);
            busCardSw.setChecked(status == 1);
        }
    }

}
