/*
 * Binds SearchAddressActivity's views from the given source view. The constructor stores the
 * search field on the activity and routes clicks on the cancel view to a listener that holds both
 * this binding and the activity. unbind releases those references and the listener, and can run
 * only once per binding.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.module_chat.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
    private SearchAddressActivity target;

    private View                   cancelView;

    @UiThread
    public SearchAddressActivity_ViewBinding(SearchAddressActivity target,
            View source) {
        this.target = target;

        View                   view;
        // findRequiredViewAsType fails with the quoted description if the view is absent or of
        // another type, so a layout change shows up at bind time.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search,
                "field 'mEtSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel,
                "method 'onCancelClicked'");
        // The cancel view is kept so unbind can detach its listener after the activity's fields
        // are cleared.
        cancelView = view;
        view.setOnClickListener(new SearchAddressCancelClickListener(this,
                target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtSearch = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
