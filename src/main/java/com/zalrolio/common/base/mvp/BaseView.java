/*
 * Callbacks that a presenter drives on its view for loading indicators and errors.
 */
package com.zalrolio.common.base.mvp;

public interface BaseView {
    void showLoading();

    void showLoading(String msg);

    void dismissLoading();


    void onError(Object source, String msg);

    void onBusError(int code, String msg);
}
