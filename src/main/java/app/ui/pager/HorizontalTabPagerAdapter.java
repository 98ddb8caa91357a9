/*
 * Supplies a ViewPager with one page per title. Each page comes from the supplied fragment list
 * or, when that list is null or empty, from createFragment, and each page is tagged with its
 * title. Returning POSITION_NONE makes the pager discard and rebuild every page whenever
 * notifyDataSetChanged is called.
 */
package app.ui.pager;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zalrolio.common.base.BaseFragment;
import com.zalrolio.common.bean.HorizontalTabTitle;

import java.util.List;

/**
 * 带标题的多页面适配器
 */
public class HorizontalTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<HorizontalTabTitle> titles;
    private List<BaseFragment> fragments;

    public HorizontalTabPagerAdapter(FragmentManager fm, List<HorizontalTabTitle> titles) {
        this(fm, titles, null);
    }

    // 未传入fragments时由子类重写提供Fragment
    public BaseFragment createFragment() {
        // throw null raises a NullPointerException, so subclasses must override this whenever no
        // fragment list is passed.
        throw null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // getCount comes from titles, so a non-empty list needs at least one fragment per title;
        // with three titles and two fragments, position 2 throws IndexOutOfBoundsException.
        if (fragments != null && !fragments.isEmpty()) {
            fragment = fragments.get(position);
        } else {
            fragment = createFragment();
        }
        if (null == fragment) {
            throw new NullPointerException("Fragment is  null,please give me a fragment!");
        }
        fragment.setTabTitle(titles.get(position));
        return fragment;
    }

    // 每个条目的名称
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }

    public HorizontalTabPagerAdapter(FragmentManager fm, List<HorizontalTabTitle> titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }
}
