/*
 * Binds MemberAuthActivity's views from an inflated layout. It looks up the two switches and the
 * layout row, stores them in the activity's fields, and attaches click listeners to the switches.
 * unbind runs once afterwards to clear those fields and listeners, and a second call throws.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class MemberAuthActivity_ViewBinding implements Unbinder {
    private MemberAuthActivity target;

    private View view;
    private View view2;

    @UiThread
    public MemberAuthActivity_ViewBinding(final MemberAuthActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method for that error message.
        View view = Utils.findRequiredView(source, R.id.sw_add_group, "field 'mSwAddGroup' and method 'onAddGroupClicked'");
        target.mSwAddGroup = Utils.castView(view, R.id.sw_add_group, "field 'mSwAddGroup'", Switch.class);
        // The views are kept in fields so unbind can detach their listeners later.
        this.view = view;
        view.setOnClickListener(new AddGroupClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.sw_add_friend, "field 'mSwAddFriend' and method 'onAddFriendClicked'");
        target.mSwAddFriend = Utils.castView(view2, R.id.sw_add_friend, "field 'mSwAddFriend'", Switch.class);
        this.view2 = view2;
        view2.setOnClickListener(new MemberAuthAddFriendClickListener(this, target));
        target.mRlCanAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_can_add_friend, "field 'mRlCanAddFriend'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAuthActivity target = this.target;
        // Because target is cleared first, a repeated unbind throws instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwAddGroup = null;
        target.mSwAddFriend = null;
        target.mRlCanAddFriend = null;

        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
