/*
 * Binds SearchContactActivity's views from the inflated layout, wires its two click handlers, and
 * undoes both in unbind. The constructor looks up each required view by id, assigns it to the
 * activity's field, and installs debounced listeners that call back into the activity. The views
 * with listeners are kept in fields so unbind can detach them.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.module_contact.R;

public class SearchContactActivity_ViewBinding implements Unbinder {
    private SearchContactActivity target;

    private View userIdView;

    private View cancelView;

    @UiThread
    public SearchContactActivity_ViewBinding(final SearchContactActivity target, View source) {
        this.target = target;

        View view;
        target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
        // The user row is looked up once and used both as the mRlUserId field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.rl_user_id, "field 'mRlUserId' and method 'onAddUserClicked'");
        target.mRlUserId = Utils.castView(view, R.id.rl_user_id, "field 'mRlUserId'", RelativeLayout.class);
        userIdView = view;
        // The debouncing listener ignores a second click that arrives before the first is reset,
        // so a double tap starts one phone search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddUserClicked(v);
            }
        });
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // The cancel view has only a method binding. It is kept for unbind, but no activity field
        // is set.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchContactActivity target = this.target;
        // target also marks the bound state: a second unbind finds it null and throws, so unbind
        // must be called once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvResult = null;
        target.mEtSearch = null;
        target.mTvUserId = null;
        target.mRlUserId = null;
        target.mTvEmpty = null;

        // Removing the listeners drops the references from the views back to the activity through
        // the anonymous listeners.
        userIdView.setOnClickListener(null);
        userIdView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
