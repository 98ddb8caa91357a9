/*
 * Shows four notification switches backed by ConfigStore values, where a stored 1 means on. On
 * start it asks the presenter for push settings and fills the switches from storage, and presenter
 * callbacks store new values and refill them. Toggling a switch sends the new value to the
 * presenter: updatePushSettings for the switch and detail keys, updateUserSetting for voice and
 * shake. An event bus refresh event also refills the switches.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util.ConfigStore;
import app.util.UserSession;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.bean.NotifySetting;
import com.zalrolio.module.user.bean.UserSettingType;
import com.zalrolio.module.user.ui.setting.presenter.NotifySettingPresenterImpl;
import com.zalrolio.module.user.ui.setting.contract.PushSettingsView;

public class MessageNotificationActivity extends BaseMvpActivity<NotifySettingPresenterImpl> implements PushSettingsView {


    @BindView(R2.id.msg_notifycation_detail_sw)
    Switch msgNotifycationDetailSw;
    @BindView(R2.id.msg_notifycation_sw)
    Switch msgNotifycationSw;
    @BindView(R2.id.notifycation_shack_sw)
    Switch notifycationShackSw;
    @BindView(R2.id.notifycation_voice_sw)
    Switch notifycationVoiceSw;

    // true while the switches are set from stored values, so the listeners send no updates
    private boolean updating = true;

    /**
     * Checks a switch only when its stored value is exactly 1, so 0 or any other number leaves it
     * unchecked. The flag is raised first because setChecked fires the checked-change listeners,
     * which would otherwise send every stored value back to the presenter.
     */
    private void refreshSwitches() {
        updating = true;
        int switchValue = ConfigStore.getSettingInt(this, "switch");
        msgNotifycationSw.setChecked(switchValue == 1);
        int detailValue = ConfigStore.getSettingInt(this, "detail");
        msgNotifycationDetailSw.setChecked(detailValue == 1);
        int voiceValue = ConfigStore.getSettingInt(this, UserSettingType.NOTIFY_VOICE.name());
        notifycationVoiceSw.setChecked(voiceValue == 1);
        int shakeValue = ConfigStore.getSettingInt(this, UserSettingType.NOTIFY_SHAKE.name());
        notifycationShackSw.setChecked(shakeValue == 1);
        updating = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_msg_notifycation;
    }

    @Override
    protected void initView() {
        // The stored values are shown right away; when getPushSettings is called later, the switch
        // and detail values are replaced and the switches refilled.
        presenter.getPushSettings2(UserSession.getImUserId(this));
        refreshSwitches();
    }

    @Override
    public void getPushSettings(NotifySetting notifySetting) {
        // Only the switch and detail keys come from this result; voice and shake keep their stored
        // values.
        ConfigStore.putSettingInt(mContext, "switch", notifySetting.getSetting().getSwitchX());
        ConfigStore.putSettingInt(mContext, "detail", notifySetting.getSetting().getDetail());
        refreshSwitches();
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnCheckedChanged(R2.id.msg_notifycation_sw)
    public void onMsgNotifycationChecked(CompoundButton view, boolean checked) {
        if (!updating) {
            // A checked switch sends 1 and an unchecked one sends 0. Storage is not written here
            // but in the updatePushSettings callback.
            presenter.updatePushSettings("switch", checked ? 1 : 0);
        }
    }

    @OnCheckedChanged(R2.id.msg_notifycation_detail_sw)
    public void onMsgNotifycationDetailChecked(CompoundButton view, boolean checked) {
        if (!updating) {
            presenter.updatePushSettings("detail", checked ? 1 : 0);
        }
    }

    @OnCheckedChanged(R2.id.notifycation_voice_sw)
    public void onMsgNotifycationVoiceChecked(CompoundButton view, boolean checked) {
        if (!updating) {
            presenter.updateUserSetting(UserSettingType.NOTIFY_VOICE.name(), checked ? 1 : 0);
        }
    }

    @OnCheckedChanged(R2.id.notifycation_shack_sw)
    public void onMsgNotifycationSheckChecked(CompoundButton view, boolean checked) {
        if (!updating) {
            presenter.updateUserSetting(UserSettingType.NOTIFY_SHAKE.name(), checked ? 1 : 0);
            // Vibrates for 500 milliseconds, and only when the user turns shake on.
            if (checked) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500L);
            }
        }
        updating = false;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Any other action reaches only the superclass handler.
        if (TextUtils.equals(event.getAction(), "EVENT_REFRESH_USER_SETTING")) {
            refreshSwitches();
        }
    }

    @Override
    protected NotifySettingPresenterImpl createPresenter() {
        return new NotifySettingPresenterImpl();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void updateUserSettingSuc() {

    }

    @Override
    public void updatePushSettings(String key, int value) {
        ConfigStore.putSettingInt(mContext, key, value);
        refreshSwitches();
    }
}
