/*
 * Binds PreviewFileActivity's views from an inflated layout and undoes that binding. The
 * constructor looks up each required view by id, stores it in the activity's field and attaches a
 * PreviewFileClickListener to btn_down. unbind nulls those fields and detaches the listener. It
 * works once only: a second call throws IllegalStateException.
 */
package com.zalrolio.module_chat.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;
import com.xx.roundprogressbar.RoundProgressBar;

/**
 * Class:PreviewFileActivity_ViewBinding 作用:文件预览
 */
public class PreviewFileActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a repeated unbind is detected.
     */
    private PreviewFileActivity target;
    /**
     * Kept only so unbind can detach its click listener.
     */
    private View btnDownView;

    @UiThread
    public PreviewFileActivity_ViewBinding(final PreviewFileActivity activity, View source) {
        this.target = activity;
        View view;
        // findRequiredView fails when the id is absent from source, and the text names the field
        // and method in that failure.
        view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        activity.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
        btnDownView = view;
        // The listener calls onViewClicked, which downloads or opens the file.
        view.setOnClickListener(new PreviewFileClickListener(this, activity));
        activity.fileLogoIv = Utils.findRequiredViewAsType(source, R.id.file_logo_iv, "field 'fileLogoIv'", ImageView.class);
        activity.downMenuIv = Utils.findRequiredViewAsType(source, R.id.down_menu_iv, "field 'downMenuIv'", ImageView.class);
        activity.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
        activity.fileSizeTv = Utils.findRequiredViewAsType(source, R.id.file_size_tv, "field 'fileSizeTv'", TextView.class);
        activity.rpb = Utils.findRequiredViewAsType(source, R.id.rpb, "field 'rpb'", RoundProgressBar.class);
        activity.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewFileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later call hits the check above.
        this.target = null;
        target.btnDown = null;
        target.fileLogoIv = null;
        target.downMenuIv = null;
        target.fileNameTv = null;
        target.fileSizeTv = null;
        target.rpb = null;
        target.progressLayout = null;
        // Detaching the listener drops its reference to the activity held through
        // PreviewFileClickListener.
        btnDownView.setOnClickListener(null);
        btnDownView = null;
    }
}
