/*
 * Holds one LoadingDialog in a lazily created holder-class singleton. Show and dismiss forward to
 * that dialog and do nothing while the field is null.
 */
package com.zalrolio.common.utils.helper;

import com.zalrolio.common.widget.dialog.LoadingDialog;

/**
 * LoadingDialogManager 加载对话框管理器（单例）。
 * <p>
 * 职责：管理全局加载对话框的显示/隐藏，
 * 提供统一的 Loading 状态控制入口。
 * 通过静态内部类实现线程安全的单例。
 * </p>
 */
public class LoadingDialogManager {

    private LoadingDialog dialog;

    private LoadingDialogManager() {
    }

    private static class InstanceHolder {
        private static final LoadingDialogManager instance = new LoadingDialogManager();
    }

    public static LoadingDialogManager getInstance() {
        return InstanceHolder.instance;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
