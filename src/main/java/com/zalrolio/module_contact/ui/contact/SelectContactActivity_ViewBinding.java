/*
 * Binds SelectContactActivity's indexed contact list, selection bar, selected-contact list and
 * send button. It routes taps on the send button and the search area to the activity's handlers
 * through debounced listeners. Both click targets are kept so unbind can remove their listeners
 * after clearing the activity's view fields.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectContactActivity_ViewBinding implements Unbinder {
    private SelectContactActivity target;

    private View sendView;

    private View searchView;

    @UiThread
    public SelectContactActivity_ViewBinding(final SelectContactActivity target, View source) {
        this.target = target;

        View view;
        target.mILContact = Utils.findRequiredViewAsType(source, R.id.il_contact, "field 'mILContact'", IndexableLayout.class);
        target.mFlSelBar = Utils.findRequiredViewAsType(source, R.id.fl_sel_bar, "field 'mFlSelBar'", FrameLayout.class);
        // The mRvSelContact field is looked up by the id rv_sel_session; whatever view that id
        // names is what gets bound.
        target.mRvSelContact = Utils.findRequiredViewAsType(source, R.id.rv_sel_session, "field 'mRvSelContact'", RecyclerView.class);
        // The send button is found once and then cast, serving both as mBtnSend and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onSendMulClicked'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
        sendView = view;
        // Debounced, so a quick double tap calls onSendMulClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendMulClicked(v);
            }
        });
        // The search area has only a method binding, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectContactActivity target = this.target;
        // Throws on a second call, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mILContact = null;
        target.mFlSelBar = null;
        target.mRvSelContact = null;
        target.mBtnSend = null;

        // Detaching the listeners drops the views' references back to the activity.
        sendView.setOnClickListener(null);
        sendView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
