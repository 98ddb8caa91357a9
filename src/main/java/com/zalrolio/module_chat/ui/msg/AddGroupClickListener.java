/*
 * Forwards clicks on a MemberAuthActivity view, together with the clicked view, to
 * onAddGroupClicked. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before
 * doClick runs.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddGroupClickListener extends DebouncingOnClickListener {
    final MemberAuthActivity_ViewBinding binding;
    final MemberAuthActivity activity;

    AddGroupClickListener(MemberAuthActivity_ViewBinding binding, MemberAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAddGroupClicked(view);
    }
}
