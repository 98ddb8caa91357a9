/*
 * Runnable that closes the given SlideLayout through close(false), so the close can be posted to
 * run later.
 */
package com.zalrolio.common.widget;

class SlideLayoutCloseTask implements Runnable {
    final SlideLayout slideLayout;

    SlideLayoutCloseTask(SlideLayout layout) {
        this.slideLayout = layout;
    }

    @Override
    public void run() {
        this.slideLayout.close(false);
    }
}
