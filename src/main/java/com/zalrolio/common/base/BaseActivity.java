/*
 * Gives each screen a fixed creation sequence: it registers with the application's activity stack,
 * creates the loading dialog and immersion bar, inflates the layout from getLayoutId and binds
 * views. It then joins EventBus if asked, and runs onViewBound followed by the init hooks in
 * order. Any one of eleven flag methods turns on EventBus registration. onDestroy undoes these
 * steps: it leaves EventBus, unbinds, destroys the immersion bar and leaves the activity stack.
 */
package com.zalrolio.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import app.util.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类 Activity：布局、绑定、EventBus 注册和 ActivityStack 登记
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    /**
     * mContext and context both point to this activity. They are set in onCreate and are null
     * before it.
     */
    public Activity mContext;
    public Activity context;
    /**
     * loadingDialog and mLoadingDialog hold the same dialog instance.
     */
    protected LoadingDialog loadingDialog;
    protected LoadingDialog mLoadingDialog;
    /**
     * Created in onCreate before the layout is set, and destroyed in onDestroy.
     */
    protected ImmersionBar immersionBar;

    /**
     * Read once in onCreate and passed to setContentView, which subclasses such as
     * ActionBarActivity override to wrap the layout.
     */
    protected abstract int getLayoutId();

    /**
     * The init hooks run once each, in this order, after the views are bound.
     */
    protected void initView() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void init() {
    }

    protected void initParamsAndViews() {
    }

    /**
     * Logs who is signed in, once the screen is set up.
     */
    protected void logUserInfo() {
    }

    /**
     * Each of these flags registers the activity with EventBus; they must keep one value for the
     * activity's whole life, since they are read again at unregister.
     */
    protected boolean useEventBus() {
        return false;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected boolean isActionBarEnabled() {
        return false;
    }

    protected boolean useActionBar() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    protected boolean isTitleBarVisible() {
        return false;
    }

    protected boolean isImmersiveEnabled() {
        return false;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected boolean supportsSwipeBack() {
        return false;
    }

    /**
     * A single true flag is enough. Every flag defaults to false, so by default nothing registers.
     */
    private boolean registersEventBus() {
        return useEventBus() || isEventBusEnabled() || isBackEnabled() || isSwipeBackEnabled() || isActionBarEnabled()
                || useActionBar() || isToolbarEnabled() || isTitleBarVisible() || isImmersiveEnabled()
                || isSwipeEnabled() || supportsSwipeBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = context = this;
        BaseApplication.getApplication().getActivityManage().register(this);
        loadingDialog = mLoadingDialog = new LoadingDialog(this);
        immersionBar = ImmersionBar.with(this);
        // Must come before ButterKnife.bind, which finds its views in this layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (registersEventBus()) {
            EventBusUtils.register(this);
        }
        onViewBound();
        initView();
        initData();
        initViews();
        init();
        initParamsAndViews();
        logUserInfo();
    }

    /**
     * Runs between binding and the init hooks; BaseMvpActivity attaches its presenter here.
     */
    void onViewBound() {
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registersEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        immersionBar.destroy();
        BaseApplication.getApplication().getActivityManage().unregister(this);
    }

    /**
     * Package-private hook that sends a back click through onBackPressed, so subclass overrides
     * such as WebViewActivity's still apply.
     */
    void onBackClicked() {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
    }
}
