/*
 * Wires SearchResultActivity to its layout. The constructor looks up fourteen required views and
 * stores them straight into the activity's package-visible fields. It then attaches listeners to
 * the four clickable views (cancel and the three "more" rows) and keeps those views for cleanup.
 * unbind reverses both steps and may run only once. The activity's onCreate and show methods use
 * these fields, so binding must be in place before they run.
 */
package com.zalrolio.module.user.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.module.user.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private SearchResultActivity target;

    /**
     * Only the click targets are kept here; the plain fields live on the activity itself.
     */
    private View cancelView;
    private View contactMoreView;
    private View groupMoreView;
    private View chatMoreView;

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mLlContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
        target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
        target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
        target.mLlFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'mLlFile'", LinearLayout.class);
        target.mRvResultContact = Utils.findRequiredViewAsType(source, R.id.rv_result_contact, "field 'mRvResultContact'", RecyclerView.class);
        target.mRvResultGroup = Utils.findRequiredViewAsType(source, R.id.rv_result_group, "field 'mRvResultGroup'", RecyclerView.class);
        target.mRvResultChat = Utils.findRequiredViewAsType(source, R.id.rv_result_chat, "field 'mRvResultChat'", RecyclerView.class);
        target.mRvResultFile = Utils.findRequiredViewAsType(source, R.id.rv_result_file, "field 'mRvResultFile'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mLlContactMore = Utils.findRequiredViewAsType(source, R.id.ll_contact_more, "field 'mLlContactMore'", LinearLayout.class);
        target.mLlGroupMore = Utils.findRequiredViewAsType(source, R.id.ll_group_more, "field 'mLlGroupMore'", LinearLayout.class);
        target.mLlChatMore = Utils.findRequiredViewAsType(source, R.id.ll_chat_more, "field 'mLlChatMore'", LinearLayout.class);
        target.mLlFileMore = Utils.findRequiredViewAsType(source, R.id.ll_file_more, "field 'mLlFileMore'", LinearLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // Each click listener receives this binding and the activity; the view is saved so unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new SearchResultCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_contact_more, "method 'onContactMoreClicked'");
        contactMoreView = view;
        view.setOnClickListener(new ContactMoreClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_group_more, "method 'onGroupMoreClicked'");
        groupMoreView = view;
        view.setOnClickListener(new GroupMoreClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_chat_more, "method 'onChatMoreClicked'");
        chatMoreView = view;
        view.setOnClickListener(new ChatMoreClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the activity's views are, so a repeated
        // call hits the null check and throws.
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so it no longer holds the view tree;
        // code using them must not run after unbind.
        target.mLlContact = null;
        target.mLlGroup = null;
        target.mLlChat = null;
        target.mLlFile = null;
        target.mRvResultContact = null;
        target.mRvResultGroup = null;
        target.mRvResultChat = null;
        target.mRvResultFile = null;
        target.mEtSearch = null;
        target.mLlContactMore = null;
        target.mLlGroupMore = null;
        target.mLlChatMore = null;
        target.mLlFileMore = null;
        target.mTvEmpty = null;

        // Detaching the listeners drops their references to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        contactMoreView.setOnClickListener(null);
        contactMoreView = null;
        groupMoreView.setOnClickListener(null);
        groupMoreView = null;
        chatMoreView.setOnClickListener(null);
        chatMoreView = null;
    }
}
