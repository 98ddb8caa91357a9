/*
 * Keeps the dialog's count field between minCount and maxCount as the user types, then passes the
 * accepted value to dialog.setCount. Only afterTextChanged does any work.
 */
package com.zalrolio.common.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalrolio.common.base.R;

class CountTextWatcher implements  TextWatcher{
    final AppDialog dialog;

    CountTextWatcher(AppDialog dialog){
         this.dialog=dialog;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString().trim())) {
            // Detached so that setText below does not call this watcher again; this works only if
            // dialog.countWatcher is this same instance.
            dialog.edtCount.removeTextChangedListener(dialog.countWatcher);
            String count = s.toString().trim();
            int countInt;
            try {
                countInt = Integer.parseInt(count);
            } catch (NumberFormatException e) {
                // Too many digits for an int, so it is above maxCount.
                countInt = Integer.MAX_VALUE;
            }
            // With minCount 1 and maxCount 99, typing 150 replaces the text with 99, typing 0
            // replaces it with 1, and 42 stays as typed.
            if (countInt < dialog.minCount) {
                dialog.edtCount.setText(String.valueOf(dialog.minCount));
            } else if (countInt > dialog.maxCount) {
                dialog.edtCount.setText(String.valueOf(dialog.maxCount));
            }
            // The cursor goes after the last digit whether or not the text was replaced.
            dialog.edtCount.setSelection(dialog.edtCount.getText().length());
            dialog.edtCount.addTextChangedListener(dialog.countWatcher);
            // Re-reads the field so the clamped value reaches setCount, not the typed one.
            dialog.setCount(Integer.parseInt(dialog.edtCount.getText().toString().trim()));
        } else {
            // Blank input leaves the count unchanged and only greys the minus icon.
            dialog.ivMinus.setImageResource(R.drawable.input_minus_disabled);
        }
    }


}
