package com.zalrolio.common.base;

import android.support.annotation.ColorRes;
import android.view.View;
import android.view.ViewGroup;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.widget.ActionBar;

/**
 * 带标题栏的 Activity：子类布局放在标题栏下方的 fl_content 中
 */
public abstract class ActionBarActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    protected ActionBar actionBar;
    protected ActionBar titleBar;

    /**
     * False hides the title bar; the login and register screens draw their own header.
     */
    protected boolean isViewAttached() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        View rootView = getLayoutInflater().inflate(R.layout.activity_action_bar, null);
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.fl_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        actionBar = titleBar = (ActionBar) rootView.findViewById(R.id.action_bar);
        actionBar.setVisibility(isViewAttached() ? View.VISIBLE : View.GONE);
        super.setContentView(rootView);
    }

    protected void showTitle(String title) {
        actionBar.setTitle(title);
    }

    /**
     * Colours the status bar with a colour resource.
     */
    protected void setStatusBarColor(@ColorRes int colorRes) {
        immersionBar.statusBarColor(colorRes).init();
    }

    protected void showTitleRes(int resId) {
        showTitle(getString(resId));
    }

    /**
     * Colours the title bar with a colour resource.
     */
    protected void setTitleBarColor(@ColorRes int colorRes) {
        actionBar.setBackgroundColor(getResources().getColor(colorRes));
    }
}
