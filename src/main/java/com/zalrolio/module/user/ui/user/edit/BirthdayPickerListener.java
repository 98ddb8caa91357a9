/*
 * Receives the date chosen in the birthday picker and stores it in the dialog's birthday field as
 * yyyy年MM月dd日 text. It updates the date and age labels at once, so the finish button later reports
 * exactly this value.
 */
package com.zalrolio.module.user.ui.user.edit;

import app.util.TimeUtils;

import android.annotation.SuppressLint;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class BirthdayPickerListener implements OnTimeSelectListener {
    final BirthdayDialog dialog;

    BirthdayPickerListener(BirthdayDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTimeSelect(Date date, View v) {
        dialog.birthday = TimeUtils.formatTime(date.getTime(), "yyyy年MM月dd日");
        dialog.views.birthdayText.setText(dialog.birthday);
        dialog.views.ageText.setText(String.format("%d岁", TimeUtils.getAge(date)));
    }
}
