/*
 * On click, opens an input dialog for the count, but only while the view is editable. A
 * CountInputListener writes the entered value back to the view.
 */
package com.zalrolio.common.widget;

import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;

class CountEditClickListener implements View.OnClickListener {
    final CountClickView countView;

    CountEditClickListener(CountClickView countView) {
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        if (countView.editable) {
            // setRange receives the maximum first, then the minimum, then the current count.
            new AppDialog(countView.context, 2)
                    .setTitle("修改数量")
                    .setInputListener(new CountInputListener(this))
                    .setRange(countView.maxCount,countView.minCount,countView.getCount()).show();
        }
    }
}
