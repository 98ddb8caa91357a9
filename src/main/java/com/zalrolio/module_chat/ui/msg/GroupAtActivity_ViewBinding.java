/*
 * Binds GroupAtActivity's indexed list and attaches the search frame's click listener, and unbind
 * reverses both. The search frame is kept only in viewSearch and not in any activity field, since
 * the activity binds it just for onSearchClicked.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class GroupAtActivity_ViewBinding implements Unbinder {
    private GroupAtActivity target;

    /**
     * Kept so unbind can detach the search listener.
     */
    private View viewSearch;

    @UiThread
    public GroupAtActivity_ViewBinding(final GroupAtActivity target, View source) {
        this.target = target;

        View view;
        target.mILContact = Utils.findRequiredViewAsType(source, R.id.il_select, "field 'mILContact'", IndexableLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
        viewSearch = view;
        // The listener is built with this binding and the activity.
        view.setOnClickListener(new GroupAtSearchClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupAtActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mILContact = null;

        // Removing the listener drops the frame's reference to the listener object, which holds
        // the activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
