/*
 * Base fragment that wraps each subclass layout in a shared container, binds ButterKnife views and
 * can subscribe to EventBus. onCreate takes the host activity as context and builds the loading
 * dialog. onCreateView inflates the shared frame, adds the subclass layout, binds and registers.
 * onViewCreated then calls initView, so bound views are ready there. onDestroy unbinds and
 * unregisters.
 */
package com.zalrolio.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.HorizontalTabTitle;
import com.zalrolio.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类  Fragment
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Shared frame holding the subclass layout in fl_content; the view bound by ButterKnife.
     */
    private View rootView;

    public Context context;
    protected LoadingDialog loadingDialog;
    protected HorizontalTabTitle tabTitle;

    /**
     * Layout resource placed inside the shared frame's fl_content container.
     */
    protected abstract int getLayoutId();

    /**
     * Runs from onViewCreated, after binding, so bound fields can be used.
     */
    protected abstract void initView();

    public void setTabTitle(HorizontalTabTitle tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass layout is inflated without a parent and appended to fl_content, so layout
        // params on its root are not resolved against a parent.
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_content);
        viewGroup.addView(getLayoutInflater().inflate(getLayoutId(), null));
        // Binding runs on the whole root, so views from both the shared frame and the subclass
        // layout are found.
        unbinder = ButterKnife.bind(this, rootView);
        // The isRegistered check keeps a recreated view from registering the same fragment twice,
        // which EventBus rejects.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        com.yuyh.library.imgsel.utils.d.b("当前页面为 Fragment ====>>> ", getClass().getName());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters only when enabled, matching the register condition in onCreateView.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        com.yuyh.library.imgsel.utils.d.b("当前页面 frament 退出了 ====>>> ", getClass().getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Subclasses return true to receive the two subscriber methods below; both run on the main
     * thread and do nothing here.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
    }

    /**
     * Sticky variant that also gets the last posted sticky Event when registering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBus(Event event) {
    }
}
