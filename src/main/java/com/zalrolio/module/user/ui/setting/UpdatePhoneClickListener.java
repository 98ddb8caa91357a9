/*
 * Forwards a debounced click to onUpdatePhone on the SecuritySettingActivity passed to the
 * constructor. The binding reference is stored next to it, but doClick reads only the activity.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhoneClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity target;
    final SecuritySettingActivity_ViewBinding binding;

    UpdatePhoneClickListener(SecuritySettingActivity_ViewBinding securitySettingActivity_ViewBinding, SecuritySettingActivity securitySettingActivity) {
        this.binding = securitySettingActivity_ViewBinding;
        this.target = securitySettingActivity;
    }

    @Override
    public void doClick(View v) {
        this.target.onUpdatePhone();
    }
}
