/*
 * Binds QuoteMsgActivity's text view and puts click listeners on it and on ll_root: a
 * RootClickListener on the text and a RootClickListener2 on the root. unbind nulls the field and
 * detaches both listeners. It works once only: a second call throws IllegalStateException.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class QuoteMsgActivity_ViewBinding implements Unbinder {
    private QuoteMsgActivity target;
    /**
     * Both views are kept only so unbind can detach their listeners.
     */
    private View quoteTxtView;
    private View rootView;

    @UiThread
    public QuoteMsgActivity_ViewBinding(final QuoteMsgActivity activity, View source) {
        this.target = activity;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_quote_txt, "field 'mTvQuoteTxt' and method 'onRootClicked'");
        activity.mTvQuoteTxt = Utils.castView(view, R.id.tv_quote_txt, "field 'mTvQuoteTxt'", TextView.class);
        quoteTxtView = view;
        view.setOnClickListener(new RootClickListener(this, activity));
        // ll_root is looked up only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'onRootClicked'");
        rootView = view;
        view.setOnClickListener(new RootClickListener2(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        QuoteMsgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind throws at the check above.
        this.target = null;
        target.mTvQuoteTxt = null;
        quoteTxtView.setOnClickListener(null);
        quoteTxtView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
