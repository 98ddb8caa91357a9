// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a year/month/day picker
// over the platform's DatePicker that reports each picked date to its OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView implements DatePicker.OnDateChangedListener {
    private final FrameLayout container;
    private final DatePicker datePicker;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate) {
        this.listener = listener;
        container = new FrameLayout(context);
        datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.setOnDateChangedListener(this);
        container.addView(datePicker);
    }

    /** Shows the date on the wheels without reporting it. */
    public void setDate(Calendar date) {
        datePicker.setOnDateChangedListener(null);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        datePicker.setOnDateChangedListener(this);
    }

    /** The view that holds the wheels, for embedding the picker in another layout. */
    public View c() {
        return container;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(year, monthOfYear, dayOfMonth);
        listener.onTimeSelect(picked.getTime(), container);
    }
}
