/*
 * Binds GroupAttrActivity's two option frames and two selection icons, and wires click listeners
 * on the frames. The constructor looks up each frame, stores it both in the activity's field and
 * in a local reference, and attaches a listener built with this binding and the activity. The
 * icons are only looked up and cast. unbind clears target first, so a second call fails, then
 * nulls the activity fields and detaches the listeners through the kept references.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class GroupAttrActivity_ViewBinding implements Unbinder {
    private GroupAttrActivity target;

    /**
     * The local references let unbind reach the frames after the activity's fields are nulled.
     */
    private View viewOpen;
    private View viewPrivate;

    @UiThread
    public GroupAttrActivity_ViewBinding(final GroupAttrActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.fl_open, "field 'mFlOpen' and method 'onOpenClicked'");
        target.mFlOpen = Utils.castView(view, R.id.fl_open, "field 'mFlOpen'", FrameLayout.class);
        viewOpen = view;
        view.setOnClickListener(new GroupAttrOpenClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fl_private, "field 'mFlPrivate' and method 'onPrivateClicked'");
        target.mFlPrivate = Utils.castView(view, R.id.fl_private, "field 'mFlPrivate'", FrameLayout.class);
        viewPrivate = view;
        view.setOnClickListener(new GroupAttrPrivateClickListener(this, target));
        // The icons get no listeners.
        target.mIvOpen = Utils.findRequiredViewAsType(source, R.id.iv_sel_open, "field 'mIvOpen'", ImageView.class);
        target.mIvPrivate = Utils.findRequiredViewAsType(source, R.id.iv_sel_private, "field 'mIvPrivate'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupAttrActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlOpen = null;
        target.mFlPrivate = null;
        target.mIvOpen = null;
        target.mIvPrivate = null;

        // Detaching the listeners drops the frames' references to the listener objects, which hold
        // the activity.
        viewOpen.setOnClickListener(null);
        viewOpen = null;
        viewPrivate.setOnClickListener(null);
        viewPrivate = null;
    }
}
