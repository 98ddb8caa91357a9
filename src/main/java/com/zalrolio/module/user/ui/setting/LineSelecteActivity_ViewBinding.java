/*
 * Binds LineSelecteActivity's views for ButterKnife. The constructor looks up the two line images
 * and the finish button and attaches a debounced back-click handler; unbind releases all of them.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class LineSelecteActivity_ViewBinding implements Unbinder {
    private LineSelecteActivity target;

    /**
     * Kept only so unbind can detach the back click listener.
     */
    private View backView;

    @UiThread
    public LineSelecteActivity_ViewBinding(final LineSelecteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view is missing or has another type, so the layout
        // must contain all three ids with these types.
        target.iv_line_1 = Utils.findRequiredViewAsType(source, R.id.iv_line_1, "field 'iv_line_1'", ImageView.class);
        target.iv_line_2 = Utils.findRequiredViewAsType(source, R.id.iv_line_2, "field 'iv_line_2'", ImageView.class);
        target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LineSelecteActivity target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_line_1 = null;
        target.iv_line_2 = null;
        target.btn_finish = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
