/*
 * Forwards clicks on the cancel text view to AppDialog.onClick, and the debouncing base class
 * ignores clicks that arrive in quick succession.
 */
package com.zalrolio.common.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final AppDialog_ViewBinding binding;
    final AppDialog dialog;

    CancelClickListener(AppDialog_ViewBinding binding,AppDialog dialog){
        this.binding=binding;
        this.dialog=dialog;
    }
    public void doClick(View view) {
         dialog.onClick(view);
    }
}
