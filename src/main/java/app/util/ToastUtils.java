package app.util;

import android.content.Context;

/**
 * Toast工具类
 * 提供静态方法简化不同类型的消息提示展示
 * 支持成功、错误、普通等不同样式的提示消息
 */
public class ToastUtils {

    public static void showPlainToastRes(int resId) {
        ToastHelper.getInstance().showPlainToast(resId);
    }

    /**
     * 显示错误提示消息
     * 使用失败图标展示消息，文本为空时不显示
     *
     * @param text 提示消息文本
     */
    public static void showErrorToast(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        ToastHelper.getInstance().showErrorToast(text);
    }

    /**
     * 显示成功提示消息
     * 使用成功图标展示消息，文本为空时不显示
     *
     * @param text 提示消息文本
     */
    public static void showSuccessToast(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        ToastHelper.getInstance().showSuccessToast(text);
    }
    
    /**
     * 显示普通提示消息
     * 使用默认样式展示消息
     *
     * @param context 上下文对象(未使用)
     * @param text 提示消息文本
     */
    public static void showPlainToast(Context context, final String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        ToastHelper.getInstance().showPlainToast(text);
    }

    /**
     * 显示成功提示消息(资源ID)
     * 使用成功图标展示消息
     *
     * @param resId 提示消息文本资源ID
     */
    public static void showSuccessToastRes(int resId) {
        ToastHelper.getInstance().showSuccessToast(resId);
    }
    
    /**
     * 显示普通提示消息
     * 使用默认样式展示消息
     *
     * @param text 提示消息文本
     */
    public static void showPlainToast(final String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        ToastHelper.getInstance().showPlainToast(text);
    }
}
