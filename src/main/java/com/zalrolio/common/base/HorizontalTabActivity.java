/*
 * Base for screens with a tab strip above a ViewPager. initView gives the pager an adapter built
 * from getTabTitles(); the adapter asks this activity's createFragment() for its pages. Only after
 * that is the tab strip linked to the pager.
 */
package com.zalrolio.common.base;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zalrolio.common.bean.HorizontalTabTitle;
import com.zalrolio.common.widget.PagerSlidingTabStrip;

import java.util.List;

/**
 * viewpager.tab 形式页面
 */
public abstract class HorizontalTabActivity<P extends com.zalrolio.common.base.mvp.BasePresenter> extends com.zalrolio.common.base.ActionBarActivity<P> {
    @BindView(R.id.vp_list)
    ViewPager viewPager;
    @BindView(R.id.pst_tab)
    PagerSlidingTabStrip tabStrip;

    @Override
    @CallSuper
    protected void initView() {
        // Subclasses overriding initView must call super, per @CallSuper, or the pager gets no
        // adapter.
        viewPager.setAdapter(new HorizontalTabPagerAdapter(this, getSupportFragmentManager(), getTabTitles()));
        tabStrip.setViewPager(viewPager);
    }

    protected abstract List<HorizontalTabTitle> getTabTitles();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontal_tab;
    }

    /**
     * Called by HorizontalTabPagerAdapter whenever it builds a page fragment.
     */
    protected abstract BaseFragment createFragment();
}
