/*
 * Binds SendCardInChatActivity's indexed list and connects the search area and back icon to the
 * activity's onSearchClicked and onViewClicked through debounced listeners. unbind clears the list
 * field, removes both listeners, and drops the stored views. It can run only once.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SendCardInChatActivity_ViewBinding implements Unbinder {
    private SendCardInChatActivity target;

    private View searchView;

    private View backView;

    @UiThread
    public SendCardInChatActivity_ViewBinding(final SendCardInChatActivity target, View source) {
        this.target = target;

        View view;
        target.mILContact = Utils.findRequiredViewAsType(source, R.id.il_contact, "field 'mILContact'", IndexableLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked(v);
            }
        });
        // The back icon has no field; it is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCardInChatActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of
        // dereferencing the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mILContact = null;

        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
