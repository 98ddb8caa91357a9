/*
 * Base activity for MVP screens: once the view is bound it creates the presenter and attaches
 * itself as the presenter's view, and it detaches that view after onDestroy. It also drives the
 * inherited loading dialog, which both error callbacks close.
 */
package com.zalrolio.common.base;

import android.text.TextUtils;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.base.mvp.BaseView;

/**
 * MVP Activity
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P presenter;

    /**
     * May return null; then onViewBound attaches nothing and onDestroy detaches nothing.
     */
    protected abstract P createPresenter();

    /**
     * Attached after binding and before the init hooks, so initView can already call the presenter.
     */
    @Override
    void onViewBound() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showLoading(String message) {
        // Shows only when a dialog exists and is not already up; an empty or null message keeps
        // the dialog's current text.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            if (!TextUtils.isEmpty(message)) {
                loadingDialog.setLoadingText(message);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both error hooks only close the loading dialog; neither shows msg.
     */
    @Override
    public void onBusError(int errorCode, String msg) {
        dismissLoading();
    }

    @Override
    public void onError(Object o, String msg) {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
