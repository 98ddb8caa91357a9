/*
 * Keeps an edit field's label and remaining-character counter in step with the text. While the
 * text is non-empty, the label shows the black delete icon and the counter counts down from 34.
 * When the text is empty, the label shows the gray icon and the counter resets to 34. Only
 * onTextChanged does any work.
 */
package com.zalrolio.module.user.ui.user;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrolio.module.user.R;

class ClearIconWatcher implements TextWatcher {
    final UserDetailActivity activity;
    final TextView label;
    final EditText input;
    final TextView counter;
    ClearIconWatcher(UserDetailActivity activity, TextView label, EditText input, TextView counter) {
        this.activity = activity; this.label = label; this.input = input; this.counter = counter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() > 0) {
            Drawable nav_up = activity.getResources().getDrawable(R.drawable.user_delete_black);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first
            // set to its minimum size; without this the icon would have zero size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            label.setCompoundDrawablePadding(10);
            label.setCompoundDrawables(nav_up, null, null, null);
            label.setTextColor(Color.parseColor("#1B1C1D"));
            int count2 = input.getText().toString().length();
            // The length is read from input rather than s. With 5 characters the counter shows 29,
            // and beyond 34 characters it goes negative.
            counter.setText(String.valueOf(34 - count2));
            counter.setTextColor(Color.parseColor("#FF0475"));
        } else {
            Drawable nav_up = activity.getResources().getDrawable(R.drawable.user_delete_gray);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            label.setCompoundDrawablePadding(10);
            label.setCompoundDrawables(nav_up, null, null, null);
            label.setTextColor(Color.parseColor("#B4B9BD"));
            counter.setText("34");
            counter.setTextColor(Color.parseColor("#ff94999d"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
