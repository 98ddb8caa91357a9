/*
 * Binds GroupAddTypeActivity's views from a source view, wires their click handling and undoes all
 * of it in unbind. The constructor looks up each of the three option frames and stores it twice:
 * in the activity's field and in a local reference. It then attaches a listener built with this
 * binding and the activity. The three icons are only looked up and cast to ImageView. unbind may
 * run once: it clears target first, nulls every activity field and then detaches the listeners
 * through the kept references.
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

public class GroupAddTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private GroupAddTypeActivity target;

    /**
     * These references are kept apart from the activity's fields so that unbind can still reach
     * the frames after those fields are nulled.
     */
    private View viewAddType1;
    private View viewAddType2;
    private View viewAddType3;

    @UiThread
    public GroupAddTypeActivity_ViewBinding(final GroupAddTypeActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception that findRequiredView throws when the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.fl_add_type_1, "field 'mFlAddType1' and method 'onAddType1Clicked'");
        target.mFlAddType1 = Utils.castView(view, R.id.fl_add_type_1, "field 'mFlAddType1'", FrameLayout.class);
        viewAddType1 = view;
        // The listener holds both this binding and the activity.
        view.setOnClickListener(new GroupAddTypeType1ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fl_add_type_2, "field 'mFlAddType2' and method 'onAddType2Clicked'");
        target.mFlAddType2 = Utils.castView(view, R.id.fl_add_type_2, "field 'mFlAddType2'", FrameLayout.class);
        viewAddType2 = view;
        view.setOnClickListener(new GroupAddTypeType2ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fl_add_type_3, "field 'mFlAddType3' and method 'onAddType3Clicked'");
        target.mFlAddType3 = Utils.castView(view, R.id.fl_add_type_3, "field 'mFlAddType3'", FrameLayout.class);
        viewAddType3 = view;
        view.setOnClickListener(new GroupAddTypeType3ClickListener(this, target));
        // The icons get no listeners, only a typed lookup.
        target.mIvAddType1 = Utils.findRequiredViewAsType(source, R.id.iv_add_type_1, "field 'mIvAddType1'", ImageView.class);
        target.mIvAddType2 = Utils.findRequiredViewAsType(source, R.id.iv_add_type_2, "field 'mIvAddType2'", ImageView.class);
        target.mIvAddType3 = Utils.findRequiredViewAsType(source, R.id.iv_add_type_3, "field 'mIvAddType3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupAddTypeActivity target = this.target;
        // A second call fails here before it can reach the nulled references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlAddType1 = null;
        target.mFlAddType2 = null;
        target.mFlAddType3 = null;
        target.mIvAddType1 = null;
        target.mIvAddType2 = null;
        target.mIvAddType3 = null;

        // Detaching the listeners drops the frames' references to the listener objects, which hold
        // the activity.
        viewAddType1.setOnClickListener(null);
        viewAddType1 = null;
        viewAddType2.setOnClickListener(null);
        viewAddType2 = null;
        viewAddType3.setOnClickListener(null);
        viewAddType3 = null;
    }
}
