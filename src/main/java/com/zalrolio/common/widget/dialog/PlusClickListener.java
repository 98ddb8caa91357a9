/*
 * Forwards clicks on the plus view to AppDialog.onClick, and the debouncing base class ignores
 * clicks that arrive in quick succession.
 */
package com.zalrolio.common.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlusClickListener extends DebouncingOnClickListener {
    final AppDialog_ViewBinding binding;
    final AppDialog dialog;

    PlusClickListener(AppDialog_ViewBinding binding, AppDialog dialog){
          this.binding=binding;
          this.dialog=dialog;
    }
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
