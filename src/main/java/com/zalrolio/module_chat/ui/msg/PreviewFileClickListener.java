/*
 * Debounced click listener that the binding places on btn_down; each accepted click calls
 * PreviewFileActivity.onViewClicked, which downloads or opens the file.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Class:PreviewFileClickListener 作用:打开或者下载文件按钮
 */
class PreviewFileClickListener extends DebouncingOnClickListener {
    final PreviewFileActivity_ViewBinding binding;
    final PreviewFileActivity activity;

    PreviewFileClickListener(PreviewFileActivity_ViewBinding binding, PreviewFileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
