/*
 * Shows a full-screen sheet where the user picks a birthday from an embedded date picker and sees
 * the date and the age it gives. The first show inflates the layout, builds the picker with
 * BirthdayPickerListener and adds its view to the picker container. Later shows reuse the dialog
 * and only refresh the texts and the picker date. The birthday field is shared state: the picker
 * listener writes the chosen date there, and BirthdayFinishListener reads it when finish is
 * tapped.
 */
package com.zalrolio.module.user.ui.user.edit;

import app.util.DimenUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;

import java.util.Calendar;

public class BirthdayDialog {
    private Activity activity;
    AppDialog dialog;
    /**
     * Date text in the yyyy年MM月dd日 pattern, e.g. 1990年05月12日. On a first show it stays null until
     * the picker reports a date, and BirthdayFinishListener skips the callback while it is null.
     */
    String birthday;
    private TimePickerView picker;
    BirthdayViews views;

    public interface OnBirthdaySelectedListener {
        void onSelected(String birthday);
    }

    class BirthdayViews {
        TextView birthdayText;
        TextView ageText;
        LinearLayout pickerContainer;

        BirthdayViews(View rootView) {
            birthdayText = (TextView) rootView.findViewById(R.id.tv_birthday_value);
            ageText = (TextView) rootView.findViewById(R.id.tv_age_value);
            pickerContainer = (LinearLayout) rootView.findViewById(R.id.ll_picker);
        }
    }

    public BirthdayDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String birthday, OnBirthdaySelectedListener callback) {
        if (dialog != null) {
            this.birthday = birthday;
            dialog.show();
            refreshViews(birthday);
            return;
        }
        View contentView = View.inflate(activity, R.layout.user_dialog_edit_birthday, null);
        views = new BirthdayViews(contentView);
        // Runs before the picker exists, so here it only fills the two texts; setupPicker sets the
        // initial picker date itself.
        refreshViews(birthday);
        LinearLayout wrapper = (LinearLayout) contentView.findViewById(R.id.ll_wrapper);
        wrapper.setMinimumHeight(DimenUtils.getScreenHeight(activity) - DimenUtils.dp2px(145.0F));
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new BirthdayCancelListener(this));
        contentView.findViewById(R.id.btn_finish).setOnClickListener(new BirthdayFinishListener(this, callback));
        dialog = new AppDialog(activity, 4).setContentView(contentView);
        dialog.show();
        Window window = dialog.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = DimenUtils.getScreenWidth(activity);
            lp.height = DimenUtils.getScreenHeight(activity);
            window.setAttributes(lp);
        }
        // Built after the window is shown and sized, so the picker's view is added into the layout
        // that was already inflated and attached.
        setupPicker(birthday);
    }

    private void setupPicker(String birthday) {
        Calendar calendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(activity, new BirthdayPickerListener(this));
        builder.a(true);
        // Caps the selectable range at the current moment; the start of the range is passed as
        // null.
        builder.setRangDate(null, calendar);
        builder.a(Color.parseColor("#1B1C1D"));
        builder.b(Color.parseColor("#1B1C1D"));
        this.picker = builder.build();
        // An empty or null birthday leaves the picker on its default date.
        if (!StringUtils.isEmpty(birthday)) {
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(TimeUtils.parseDate(birthday, "yyyy年MM月dd日"));
            this.picker.setDate(dateCalendar);
        }
        this.views.pickerContainer.addView(this.picker.c());
    }

    @SuppressLint("DefaultLocale")
    private void refreshViews(String birthday) {
        views.birthdayText.setText(birthday);
        if (!StringUtils.isEmpty(birthday)) {
            // The age is recomputed from the string, so a computed age of 30 shows as 30岁. An
            // empty birthday leaves the previous age text in place.
            views.ageText.setText(String.format("%d岁", TimeUtils.getAgeByBirthdayString(birthday)));
        }
        // The picker is null only during the first show; later shows move it to the given date.
        if (picker != null && !StringUtils.isEmpty(birthday)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.parseDate(birthday, "yyyy年MM月dd日"));
            picker.setDate(calendar);
        }
    }
}
