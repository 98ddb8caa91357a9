// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the date picker's builder,
// with the members the app calls (a(boolean), a(int) and b(int) are the library's obfuscated setters).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    boolean isDialog;
    Calendar startDate;
    Calendar endDate;
    int textColorCenter;
    int textColorOut;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether the picker shows as a dialog of its own; the container view is there either way. */
    public TimePickerBuilder a(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /** The dates that can be picked; a null bound leaves that side open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Colour of the selected item's text. */
    public TimePickerBuilder a(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Colour of the other items' text. */
    public TimePickerBuilder b(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, startDate, endDate);
    }
}
