/*
 * Applies a count typed into the edit dialog to the count view. It shows the text, notifies any
 * change listener and then stores the parsed number through the view's static updater.
 */
package com.zalrolio.common.widget;

import com.zalrolio.common.widget.dialog.AppDialog;

class CountInputListener implements AppDialog.InputListener {
    final CountEditClickListener countClickListener;

    CountInputListener(CountEditClickListener countClickListener) {
        this.countClickListener = countClickListener;
    }

    @Override
    public void onInput(String input) {
        countClickListener.countView.tvCount.setText(input);
        // The listener callbacks run before updateCount, so they fire before the count is stored
        // through it. onMinReached fires only when a change listener exists.
        if (countClickListener.countView.countChangeListener != null) {
            countClickListener.countView.countChangeListener.onCountChanged(countClickListener.countView.getCount());
            if (countClickListener.countView.getCount() == countClickListener.countView.getMinCount()) {
                countClickListener.countView.countChangeListener.onMinReached();

            }
        }
        // Integer.valueOf throws NumberFormatException for input that is not a whole number, and
        // this happens after the listeners have already been notified.
        int count = Integer.valueOf(input);
        CountClickView.updateCount(countClickListener.countView,count);
    }
}
