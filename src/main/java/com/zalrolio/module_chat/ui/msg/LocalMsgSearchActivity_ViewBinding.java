/*
 * Binds LocalMsgSearchActivity's search field and result list by id, and wires the cancel view's
 * click to onCancelClicked through a debounced listener. The cancel view is kept here only so
 * unbind can detach its listener. unbind may run once; a second call throws IllegalStateException.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.module_chat.R;

public class LocalMsgSearchActivity_ViewBinding implements Unbinder {
    private LocalMsgSearchActivity target;
    private View view2131428247;

    @UiThread
    public LocalMsgSearchActivity_ViewBinding(LocalMsgSearchActivity target, View source) {
        this.target = target;
        // Both views are required; a missing id or a wrong type throws when the binding is built.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
        this.view2131428247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalMsgSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;
        target.mEtSearch = null;
        target.mRvResult = null;
        this.view2131428247.setOnClickListener(null);
        this.view2131428247 = null;
    }
}
