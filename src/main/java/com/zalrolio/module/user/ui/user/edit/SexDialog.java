/*
 * Shows a full-screen sheet with two choices, male and female, and reports the chosen value
 * through OnSexSelectedListener. The sex field holds the current choice: refreshSex seeds it from
 * the caller, the two choice listeners overwrite it with "male" or "female", and SexFinishListener
 * reads it on finish. The first show inflates the layout and wires the buttons. Later shows reuse
 * the dialog and rerun refreshSex.
 */
package com.zalrolio.module.user.ui.user.edit;

import app.util.DimenUtils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;

public class SexDialog {
    private Activity activity;
    AppDialog dialog;
    /**
     * Holds "male", "female", or whatever value the last show passed in, null included.
     */
    String sex;
    SexViews views;

    public interface OnSexSelectedListener {
        void onSelected(String sex);
    }

    class SexViews {
        TextView maleText;
        TextView femaleText;

        SexViews(View rootView) {
            maleText = (TextView) rootView.findViewById(R.id.tv_sel_man);
            femaleText = (TextView) rootView.findViewById(R.id.tv_sel_woman);
        }
    }

    public SexDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String sex, OnSexSelectedListener callback) {
        if (dialog != null) {
            dialog.show();
            refreshSex(sex);
            return;
        }
        View contentView = View.inflate(activity, R.layout.user_dialog_edit_sex, null);
        views = new SexViews(contentView);
        refreshSex(sex);
        LinearLayout wrapper = (LinearLayout) contentView.findViewById(R.id.ll_wrapper);
        // Same sizing as the other edit dialogs: at least the screen height less 145 dp.
        wrapper.setMinimumHeight(DimenUtils.getScreenHeight(activity) - DimenUtils.dp2px(145.0F));
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new SexCancelListener(this));
        contentView.findViewById(R.id.btn_finish).setOnClickListener(new SexFinishListener(this, callback));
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
    }

    private void refreshSex(String sex) {
        this.sex = sex;
        // Only the two known values change the selected states. Any other value, null included,
        // leaves both views as they were, for example still marked from an earlier show.
        if ("male".equals(sex)) {
            views.maleText.setSelected(true);
            views.femaleText.setSelected(false);
        } else if ("female".equals(sex)) {
            views.maleText.setSelected(false);
            views.femaleText.setSelected(true);
        }
        // Fresh listeners are attached on every refresh, replacing the earlier ones on the same
        // two views.
        views.maleText.setOnClickListener(new SexMaleClickListener(this));
        views.femaleText.setOnClickListener(new SexFemaleClickListener(this));
    }
}
