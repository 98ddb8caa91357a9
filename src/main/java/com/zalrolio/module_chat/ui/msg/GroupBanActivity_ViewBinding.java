/*
 * Binds GroupBanActivity's switch and routes its checked changes to a listener built with this
 * binding and the activity. unbind clears target first, so a second call fails, then nulls the
 * activity's field and removes the listener through the kept reference.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class GroupBanActivity_ViewBinding implements Unbinder {
    private GroupBanActivity target;

    /**
     * The local reference lets unbind reach the switch after the activity's field is nulled.
     */
    private View viewBan;

    @UiThread
    public GroupBanActivity_ViewBinding(final GroupBanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.sw_ban, "field 'mSwBan' and method 'onMsgStickChecked'");
        target.mSwBan = Utils.castView(view, R.id.sw_ban, "field 'mSwBan'", Switch.class);
        viewBan = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new GroupBanCheckedChangeListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBanActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwBan = null;

        ((CompoundButton) viewBan).setOnCheckedChangeListener(null);
        // The checked-change listener was removed just above, dropping the switch's reference to
        // the listener object, which holds the activity.
        viewBan = null;
    }
}
