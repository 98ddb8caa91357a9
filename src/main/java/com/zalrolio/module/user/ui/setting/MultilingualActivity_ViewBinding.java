/*
 * Binds MultilingualActivity for ButterKnife. The constructor looks up the Chinese option image
 * and attaches a debounced back-click handler; unbind clears that field and detaches the listener.
 */
package com.zalrolio.module.user.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrolio.module.user.R;

public class MultilingualActivity_ViewBinding implements Unbinder {
    private MultilingualActivity target;

    /**
     * Kept only so unbind can remove the back click listener.
     */
    private View backView;

    @UiThread
    public MultilingualActivity_ViewBinding(final MultilingualActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not an ImageView.
        target.mIvChinese = Utils.findRequiredViewAsType(source, R.id.iv_chinese, "field 'mIvChinese'", ImageView.class);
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
        MultilingualActivity target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvChinese = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
