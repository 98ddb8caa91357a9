/*
 * Wires MessageNotificationActivity's four switches and its back button for ButterKnife. Each
 * switch is found, cast to Switch, and stored in the activity field. It then gets a checked-change
 * listener that forwards to the matching activity method, and the back button gets a debounced
 * click listener. The views are kept in fields so that unbind can remove exactly these listeners
 * and clear the activity's references.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MessageNotificationActivity target;

    private View switchView;
    private View detailView;
    private View voiceView;
    private View shakeView;

    private View backView;

    @UiThread
    public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a Switch; the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.msg_notifycation_sw, "field 'msgNotifycationSw' and method 'onMsgNotifycationChecked'");
        target.msgNotifycationSw = Utils.castView(view, R.id.msg_notifycation_sw, "field 'msgNotifycationSw'", Switch.class);
        switchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onMsgNotifycationChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_notifycation_detail_sw, "field 'msgNotifycationDetailSw' and method 'onMsgNotifycationDetailChecked'");
        target.msgNotifycationDetailSw = Utils.castView(view, R.id.msg_notifycation_detail_sw, "field 'msgNotifycationDetailSw'", Switch.class);
        detailView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onMsgNotifycationDetailChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.notifycation_voice_sw, "field 'notifycationVoiceSw' and method 'onMsgNotifycationVoiceChecked'");
        target.notifycationVoiceSw = Utils.castView(view, R.id.notifycation_voice_sw, "field 'notifycationVoiceSw'", Switch.class);
        voiceView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onMsgNotifycationVoiceChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.notifycation_shack_sw, "field 'notifycationShackSw' and method 'onMsgNotifycationSheckChecked'");
        target.notifycationShackSw = Utils.castView(view, R.id.notifycation_shack_sw, "field 'notifycationShackSw'", Switch.class);
        shakeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onMsgNotifycationSheckChecked(buttonView, isChecked);
            }
        });
        // The back button has only a click handler, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNotificationActivity target = this.target;
        // Fails on a second call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first, then each switch and the back view lose their
        // listeners. Each view is nulled only after its listener is removed, since the binding has
        // no other handle to it.
        target.msgNotifycationSw = null;
        target.msgNotifycationDetailSw = null;
        target.notifycationVoiceSw = null;
        target.notifycationShackSw = null;

        ((CompoundButton) switchView).setOnCheckedChangeListener(null);
        switchView = null;
        ((CompoundButton) detailView).setOnCheckedChangeListener(null);
        detailView = null;
        ((CompoundButton) voiceView).setOnCheckedChangeListener(null);
        voiceView = null;
        ((CompoundButton) shakeView).setOnCheckedChangeListener(null);
        shakeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
