/*
 * Adds presenter lifecycle and loading-dialog handling to BaseFragment. The presenter is created
 * after the base onCreate, so the context and loading dialog already exist. It is attached to this
 * fragment as its view and detached after the base onDestroy has unbound views. The error
 * callbacks do nothing unless a subclass overrides them.
 */
package com.zalrolio.common.base;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.base.mvp.BaseView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * MVP Fragment
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    public P presenter;

    protected abstract P createPresenter();

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showLoading(String message) {
        // Skips when already showing, so repeated calls do not stack; an empty message keeps the
        // dialog's current text.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            if (!TextUtils.isEmpty(message)) {
                loadingDialog.setLoadingText(message);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void onBusError(int errorCode, String msg) {

    }

    @Override
    public void onError(Object o, String msg) {
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter may return null; attach and detach are then skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
