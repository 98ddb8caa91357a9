/*
 * Forwards a debounced click to onClearHostoryClicked on the GeneralSettingActivity passed to the
 * constructor. The binding reference is stored next to it, but doClick reads only the activity.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearHistoryClickListener extends DebouncingOnClickListener {
    final GeneralSettingActivity target;
    final GeneralSettingActivity_ViewBinding binding;

    ClearHistoryClickListener(GeneralSettingActivity_ViewBinding generalSettingActivity_ViewBinding, GeneralSettingActivity generalSettingActivity) {
        this.binding = generalSettingActivity_ViewBinding;
        this.target = generalSettingActivity;
    }

    @Override
    public void doClick(View v) {
        this.target.onClearHostoryClicked();
    }
}
