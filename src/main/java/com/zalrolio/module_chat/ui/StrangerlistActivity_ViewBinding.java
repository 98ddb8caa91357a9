/*
 * Butterknife binding for StrangerlistActivity: the constructor looks up iv_back and sets a
 * BackClickListener on it, and unbind removes that listener and drops the references.
 */
package com.zalrolio.module_chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class StrangerlistActivity_ViewBinding implements Unbinder {
    private StrangerlistActivity target;
    private View backView;

    @UiThread
    public StrangerlistActivity_ViewBinding(final StrangerlistActivity strangerlistActivity, View view) {
        this.target = strangerlistActivity;
        // Butterknife's findRequiredView throws when the view is missing, naming the bound method
        // in its message.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new BackClickListener(this, strangerlistActivity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws, so each binding can be released only once.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
