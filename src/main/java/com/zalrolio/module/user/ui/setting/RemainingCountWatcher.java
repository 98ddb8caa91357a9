/*
 * Keeps a label showing how many of 10 characters remain in an input; only onTextChanged does any
 * work.
 */
package com.zalrolio.module.user.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

class RemainingCountWatcher implements TextWatcher {
  final SecuritySettingActivity activity;

  final EditText input;

  final TextView counter;

  RemainingCountWatcher(SecuritySettingActivity activity, EditText input, TextView counter) {
    this.activity = activity;
    this.input = input;
    this.counter = counter;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    int currentLength = this.input.getText().toString().length();
    // Reads the whole field rather than the callback arguments; 3 characters shows 7, and 12 shows
    // -2 because nothing clamps the value.
    int remainingLength = 10 - currentLength;
    this.counter.setText(remainingLength + "");
  }
}
