/*
 * Switches the star search box between its two states. When focused it shows searchLogo instead of
 * searchIcon, sets the hint and its grey colour (#B4B9BD) and opens the keyboard. When focus is
 * lost only the two icons swap back.
 */
package com.zalrolio.module_chat.ui;

import android.graphics.Color;
import android.view.View;

import app.util.KeyboardUtils;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final StarListActivity activity;

    SearchFocusChangeListener(StarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.searchLogo.setVisibility(View.VISIBLE);
            this.activity.searchIcon.setVisibility(View.GONE);
            this.activity.searchEditText.setHint("搜索");

            KeyboardUtils.showKeyboard(this.activity.searchEditText);
            //修改hint的颜色
            this.activity.searchEditText.setHintTextColor(Color.parseColor("#B4B9BD"));
        } else {
            this.activity.searchLogo.setVisibility(View.GONE);
            this.activity.searchIcon.setVisibility(View.VISIBLE);
        }
    }
}
