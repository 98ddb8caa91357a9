/*
 * Owns one custom toast layout, installed once into the imported hjq ToastUtils library, and
 * switches its icon per message: success and error show a drawable, while plain messages hide it.
 * The holder class creates the singleton lazily on the first getInstance call, using the
 * application context, so the view is inflated once and shared by all later toasts.
 */
package app.util;

import android.view.View;
import android.widget.ImageView;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.R;
import com.hjq.toast.ToastUtils;

/**
 * Toast消息展示助手类
 * 提供统一的消息提示样式和展示方法，支持普通提示和带图标的成功/失败提示
 */
public class ToastHelper {

    /**
     * 提示消息中的图标视图
     */
    ImageView iconView;

    /**
     * 私有静态内部类实现单例模式
     */
    private static class SingletonHolder {
        /**
         * ToastHelper单例实例
         */
        private static final ToastHelper instance = new ToastHelper();
    }

    /**
     * 获取ToastHelper单例实例
     *
     * @return ToastHelper单例对象
     */
    public static ToastHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 私有构造方法，初始化Toast视图
     */
    private ToastHelper() {
        View toastView = View.inflate(BaseApplication.getApplication(), R.layout.toast, null);
        iconView = toastView.findViewById(R.id.iv_logo);
        // This inflated view becomes the template for library toasts, so changing iconView
        // afterward changes what the next show call displays.
        ToastUtils.setView(toastView);
    }

    /**
     * 显示成功提示消息 - 使用固定成功图标
     *
     * @param text 提示消息文本
     */
    public void showSuccessToast(String text) {
        // Visibility and image are set before show because the shared view is what gets rendered.
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.icon_toast_suc);
        ToastUtils.show(text);
    }

    /**
     * 显示错误提示消息 - 使用固定失败图标
     *
     * @param text 提示消息文本
     */
    public void showErrorToast(String text) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.icon_toast_fail);
        ToastUtils.show(text);
    }

    /**
     * 显示成功提示消息 - 使用资源ID
     *
     * @param resId 提示消息文本资源ID
     */
    public void showSuccessToast(int resId) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.icon_toast_suc);
        ToastUtils.show(resId);
    }

    /**
     * 显示纯文本提示消息 - 不带图标
     *
     * @param text 提示消息文本
     */
    public void showPlainToast(String text) {
        // GONE also removes the space the icon occupied.
        iconView.setVisibility(View.GONE);
        ToastUtils.show( text);
    }

    /**
     * 显示纯文本提示消息(资源ID) - 不带图标
     *
     * @param resId 提示消息文本资源ID
     */
    public void showPlainToast(int resId) {
        iconView.setVisibility(View.GONE);
        ToastUtils.show( resId);
    }

}
