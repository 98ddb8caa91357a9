/*
 * Hosts the dynamic tab's entry rows and serves as the nearby view for a NearbyPresenter, which
 * the base fragment obtains through createPresenter. Annotated handlers wire the taps. The
 * people-nearby row first asks for storage and location permissions. Three rows open fixed pages
 * in the shared web view activity, and the group row navigates by route path. When a location
 * upload reports success, the fragment asks the presenter to load nearby people, and that result
 * comes back to getPeopelNearbySuc.
 */
package com.zalrolio.module_dynamic.ui.fragment;

import app.util.Navigator;
import app.util.PermissionHelper;
import app.util.ToastUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpFragment;
import com.zalrolio.common.x5webview.CommonWebViewActivity;
import com.zalrolio.module_dynamic.R;
import com.zalrolio.module_dynamic.R2;
import com.zalrolio.module_dynamic.bean.PeopleNearby;
import com.zalrolio.module_dynamic.ui.PeopleNearByActivity;
import com.zalrolio.module_dynamic.ui.nearby.NearbyPresenter;
import com.zalrolio.module_dynamic.ui.nearby.contract.NearbyView;

/**
 * Registers the fragment under this route path, so other modules can look it up by the path string
 * without a compile-time reference to the class.
 */
@Route(path = "/dynamic/DynamicMainFragment")
public class DynamicMainFragment extends BaseMvpFragment<NearbyPresenter> implements NearbyView {


    @BindView(R2.id.see_rl)
    RelativeLayout mRlSee;
    @BindView(R2.id.go_for_walk_rl)
    RelativeLayout mRlGoForWalk;
    @BindView(R2.id.play_rl)
    RelativeLayout mRlPlay;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_main;
    }

    @Override
    protected NearbyPresenter createPresenter() {
        return new NearbyPresenter();
    }

    @Override
    protected void initView() {
        // The three web-page rows start hidden, so the click handlers for them below run only if
        // something later makes the rows visible again.
        mRlSee.setVisibility(View.GONE);
        mRlGoForWalk.setVisibility(View.GONE);
        mRlPlay.setVisibility(View.GONE);
    }

    @Override
    public void getPeopelNearbySuc(PeopleNearby result) {

    }

    @Override
    public void delteLocationSuc() {
        ToastUtils.showPlainToast(context, "清除成功");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setLocationSuc() {
        // Chains a second request after a successful location upload. The nearby list arrives in
        // getPeopelNearbySuc, and the presenter sends nothing if the view has already detached.
        presenter.loadNearbyPeople(UserSession.getImUserId(context));
    }

    /**
     * Opens people nearby once the location (and storage) permissions are granted; a denial opens
     * nothing.
     */
    @SuppressLint("CheckResult")
    @OnClick(R2.id.rl_people_nearby)
    public void onViewClicked() {
        PermissionHelper.requestStorageLocationPermissions(getActivity())
                .subscribe(granted -> {
                    if (granted) {
                        Navigator.startActivity(context, PeopleNearByActivity.class);
                    }
                });
    }

    @OnClick(R2.id.see_rl)
    public void onSeeClicked() {
        // Builds an explicit intent for the shared web view activity and passes the row's fixed
        // title and page address as the "title" and "url" extras. The two handlers below follow
        // the same pattern with their own title and page.
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        intent.putExtra("title", "看一看");
        intent.putExtra("url", "https://info.3g.qq.com/g/channel_home.htm?chId=news_h_nch#/tab/news_yaowen1_tab");
        startActivity(intent);
    }

    @OnClick(R2.id.go_for_walk_rl)
    public void onGoForClicked() {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        intent.putExtra("url", "https://m.jd.com/");
        intent.putExtra("title", "逛一逛");
        startActivity(intent);
    }

    @OnClick(R2.id.play_rl)
    public void onPayClicked() {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        intent.putExtra("title", "玩一玩");
        intent.putExtra("url", "http://h.4399.com/wap/?by=submit");
        startActivity(intent);
    }

    @OnClick(R2.id.rl_group_menu)
    public void onHotGroupClicked() {
        // Opens the hot group screen through the router by path string rather than by class
        // reference, and sends no extras.
        Navigator.navigate("/contact/HotGroupActivity");
    }
}
