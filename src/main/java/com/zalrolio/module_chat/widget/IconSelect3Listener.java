/*
 * Click handler for head icon choice 3: it passes index 3 to the selector's
 * onHeadIconClickListener when one is set, then dismisses the selector.
 */
package com.zalrolio.module_chat.widget;

import android.view.View;

class IconSelect3Listener implements View.OnClickListener {

    final HeadIconSelectorView selectorView;

    IconSelect3Listener(HeadIconSelectorView iconSelectorView) {
        this.selectorView = iconSelectorView;
    }

    @Override
    public void onClick(View v) {
        if (selectorView.onHeadIconClickListener != null) {
            selectorView.onHeadIconClickListener.onHeadIconClick(3);
        }
        // Dismissal runs whether or not a listener was set.
        selectorView.dismissIfVisible();
    }
}
