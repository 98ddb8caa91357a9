/*
 * Connects SearchIndexActivity's layout to its click handlers. The constructor finds five required
 * views, gives each a debounced listener that calls back into the activity, and keeps the views so
 * unbind can detach them. Construction runs on the UI thread once the layout exists, and unbind
 * may run only once.
 */
package com.zalrolio.module.user.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class SearchIndexActivity_ViewBinding implements Unbinder {
    private SearchIndexActivity target;

    private View searchView;
    private View contactView;
    private View chatView;
    private View groupView;
    private View cancelView;

    @UiThread
    public SearchIndexActivity_ViewBinding(final SearchIndexActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the handler
        // for that error message.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onContactSearchClicked'");
        contactView = view;
        view.setOnClickListener(new ContactSearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onChatSearchClicked'");
        chatView = view;
        view.setOnClickListener(new ChatSearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_group, "method 'onGroupClicked'");
        groupView = view;
        view.setOnClickListener(new SearchIndexGroupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new SearchIndexCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of passing silently, because the views were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops its reference to the activity, so the views can no longer
        // reach it after unbind.
        searchView.setOnClickListener(null);
        searchView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        groupView.setOnClickListener(null);
        groupView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
