/*
 * Butter Knife binding that finds the fragment's index layout, empty layout, empty text and search
 * box in the inflated view, assigns the first three to the fragment's fields and wires the search
 * box to SearchClickListener. unbind reverses all of this and may run only once; a second call
 * throws IllegalStateException.
 */
package com.zalrolio.module_contact.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ContactListFragment_ViewBinding implements Unbinder {
    private ContactListFragment target;

    private View searchView;

    @UiThread
    public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or holds the wrong view type, and the
        // quoted field name appears in that error message.
        target.mILContact = Utils.findRequiredViewAsType(source, R.id.il_contact, "field 'mILContact'", IndexableLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and then nulls the field, so a repeated unbind finds null and
        // throws instead of clearing the bindings twice.
        ContactListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mILContact = null;
        target.mLayoutEmpty = null;
        target.mTvEmpty = null;

        // Removing the listener drops the search view's reference to the fragment, which it held
        // through SearchClickListener.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
