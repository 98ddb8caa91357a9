/*
 * Hosts the four main tabs (chat, contacts, dynamic, user) as fragments in one container, with a
 * tab strip, a sliding indicator and a top bar that changes per tab. On creation it restores the
 * selected tab, builds fragments and tabs, then starts the socket connection, push setup, token
 * and user refresh and the config fetch. The presenter's results come back through the MainView
 * callbacks. EventBus events update unread badges, the receiving animation and the chat title.
 * currentPosition is shared by the fragment, top bar, tab and animation logic, so it must hold the
 * selected tab before those run.
 */
package com.zalrolio.module.main.ui.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.DaoFactory;
import app.push.PushManager;
import app.social.MarketChannel;
import app.util.AppUtils;
import app.util.ConfigStore;
import app.util.DimenUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.NotifyUtils;
import app.util.PermissionHelper;
import app.util.RouterHelper;
import app.util.StringUtils;
import app.util.SysConfigStore;
import app.util.UserSession;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.BaseFragment;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespToken;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.common.bean.SysConfig;
import com.zalrolio.common.bean.User;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.manage.updateApk.UpdateManager;
import com.zalrolio.common.widget.PopupHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.ui.main.bean.MainItem;
import com.zalrolio.module.main.ui.main.mvp.MainPresenter;
import com.zalrolio.module.main.ui.main.mvp.contract.MainView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so it is opened by path string rather than by class.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    /**
     * Built lazily by showPopupMenu and reused; package-visible because PopupItemClickListener
     * dismisses it after a menu click.
     */
    PopupHelper popupWindow;

    /*******************控件start *******************/
    @BindView(R.id.rv_main_tab)
    RecyclerView mRvMainTab;
    /**
     * The selection circle; its translationX is moved to the selected tab's quarter of the screen
     * width.
     */
    @BindView(R.id.iv_sel_circle)
    ImageView mIvSelCircle;
    @BindView(R.id.rl_top_bar)
    View mRlTopBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    /**
     * Lottie animation shown only on the chat tab while the socket reports state 1.
     */
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;

    /*******************基本变量定义start *******************/
    List<MainItem> tabItems;
    /**
     * Drives the tab strip; notified after every selection or unread-count change.
     */
    BaseRecyclerAdapter<MainItem> tabAdapter;
    /**
     * Vertical drop-down offset for the popup, recomputed in pixels on each showPopupMenu call.
     */
    int popupOffset = 0;
    /**
     * Index of the selected tab, 0 to 3; saved as "positionId" and restored in onCreate.
     */
    int currentPosition = 0;
    /**
     * Created once per activity instance through the router; changeFragment adds each one lazily
     * under its index tag.
     */
    private BaseFragment chatFragment, contactFragment, dynamicFragment, userFragment;
    /**
     * Tracks only fragments added by this instance, so hideAllFragments hides just those.
     */
    private List<Fragment> fragments;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    /**
     * Slides the circle to the new tab with a 200 ms decelerating animation. It then fades the tab
     * name back in at currentPosition and fades out the name at tabIndex, so currentPosition must
     * still hold the previous tab. With a 1080 px screen each tab is 270 px wide, and tabIndex 2
     * targets 540.
     */
    final void animateTabIndicator(int tabIndex) {
        float target = DimenUtils.getScreenWidth(context) / 4 * tabIndex;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvSelCircle, "translationX",
                mIvSelCircle.getTranslationX(), target);
        animator.setInterpolator(new DecelerateInterpolator(2));
        animator.setDuration(200);
        animator.start();
        animateAlpha(mRvMainTab.getChildAt(currentPosition).findViewById(R.id.tv_nor_name), true);
        animateAlpha(mRvMainTab.getChildAt(tabIndex).findViewById(R.id.tv_nor_name), false);
    }

    /**
     * Builds the main screen in a fixed order. Fragments are created, stale tagged fragments are
     * removed, and then the current one is shown. After that come the top bar, the tab list, the
     * selection, and the storage permission. initNotify needs tabItems, so it has to follow
     * initTabs.
     */
    @SuppressLint("CheckResult")
    private void initMainData() {
        fragments = new ArrayList<>();

        chatFragment = RouterHelper.navigateToFragment("/chat/ChatListFragment");
        contactFragment = RouterHelper.navigateToFragment("/contact/ContactListFragment");
        dynamicFragment = RouterHelper.navigateToFragment("/dynamic/DynamicMainFragment");
        userFragment = RouterHelper.navigateToFragment("/user/UserFragment");
        removeAllFragments();
        changeFragment(String.valueOf(currentPosition));
        updateTopBar(currentPosition);
        initTabs();
        changeTab(currentPosition);
        PermissionHelper.requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // 仅申请权限，不处理结果
                });

        initNotify();

        // A stored login time of 0 skips the check. Otherwise a gap over 10*24*3600*1000 =
        // 864,000,000 ms (10 days) logs the user out.
        long lastTime = ConfigStore.getLoginTime(BaseApplication.getApplication());
        //距上次记录已超过10天
        if(lastTime != 0 && (System.currentTimeMillis()-lastTime) > 10*24*3600*1000){
            //退出登录，回到未登录状态
            UserSession.logout(BaseApplication.getApplication(), false);
        }
        // The time is refreshed on every pass, so the 10-day window counts from the last time this
        // screen was created.
        ConfigStore.setLoginTime(this,System.currentTimeMillis());
    }

    /**
     * Hides every fragment this instance has added and commits immediately, so the show/add in
     * changeFragment starts from nothing visible.
     */
    private void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        transaction.commitNow();
    }

    /**
     * Stops the receiving animation only if it is visible; calling it again is harmless.
     */
    private void hideLottieAnimation() {
        if (mAnimationView.getVisibility() == View.VISIBLE) {
            mAnimationView.setVisibility(View.GONE);
            mAnimationView.cancelAnimation();
        }
    }

    /**
     * The list order fixes the index used everywhere: 0 chat, 1 contacts, 2 dynamic, 3 user. Index
     * 0 starts selected. msgNotify, changeTab and the fragment tags rely on this order.
     */
    private void initTabs() {
        mRvMainTab.setLayoutManager(AppUtils.createGridLayoutManager(this));
        tabItems = new ArrayList<>();
        tabItems.add(new MainItem(true, R.drawable.main_tab_msg, R.string.main_tab_chat, "/chat/ChatListFragment"));
        tabItems.add(new MainItem(R.drawable.main_tab_contact, R.string.main_tab_contact, "/contact/ContactListFragment"));
        tabItems.add(new MainItem(R.drawable.main_tab_dynamic, R.string.main_tab_dynamic, "/dynamic/DynamicMainFragment"));
        tabItems.add(new MainItem(R.drawable.main_tab_me, R.string.main_tab_user, "/user/UserFragment"));
        tabAdapter = new MainItemAdapter(this, this, R.layout.main_item_m_tab, tabItems);
        mRvMainTab.setAdapter(tabAdapter);
    }

    /**
     * Removes any fragments left under tags "0" to "3", such as ones the FragmentManager restored
     * after recreation. New router instances replace them, so old and new fragments never stack in
     * the container.
     */
    private void removeAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 4; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            Log.d("test003", "removeAllFragment----------------" + i + "--" + fragment);
            if (fragment != null && fragment.isAdded()) {
                Log.d("test003", "removeAllFragment----------------" + i);
                transaction.remove(fragment);
            }
        }
        // commitNow finishes the removal before changeFragment looks the tags up again.
        transaction.commitNow();
    }

    /**
     * Rewrites every stored message with SendState 0 to SendState 2, one update per row; an empty
     * query result changes nothing.
     */
    private void resendFailedMessages() {
        //将发送状态为 0 的消息改为 2
        List<ChatMessage> failMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.SendState.eq(0)).list();
        for (ChatMessage message : failMessages) {
            message.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(message);
        }
    }

    /**
     * Hides all tracked fragments, then shows the fragment already registered under tag or adds
     * the matching one. For example, the first call with "1" adds contactFragment under tag "1",
     * and later calls with "1" find it by tag and only show it.
     */
    public void changeFragment(String tag) {
        hideAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            BaseFragment baseFragment = null;
            if (TextUtils.equals(tag, "0")) {
                baseFragment = chatFragment;
            } else if (TextUtils.equals(tag, "1")) {
                baseFragment = contactFragment;
            } else if (TextUtils.equals(tag, "2")) {
                baseFragment = dynamicFragment;
            } else if (TextUtils.equals(tag, "3")) {
                baseFragment = userFragment;
            }else {
                // Any tag other than "0" to "3" adds chatFragment, but under that unknown tag.
                baseFragment=chatFragment;
            }
            // Recorded before adding so the next hideAllFragments can hide it.
            fragments.add(baseFragment);
            transaction.add(R.id.fl_context, baseFragment, tag);
        }
        //允许状态丢失，避免在 onSaveInstanceState 之后提交时抛出 IllegalStateException
        transaction.commitAllowingStateLoss();
    }

    /**
     * Marks only tabIndex as selected and jumps the circle there without animation; tabIndex must
     * be 0 to 3 or the list lookup throws.
     */
    public void changeTab(int tabIndex) {
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelected(false);
        }
        tabItems.get(tabIndex).setSelected(true);
        tabAdapter.notifyDataSetChanged();
        // Same quarter-width rule as animateTabIndicator: tab 3 on a 1080 px screen sits at 810.
        float target = DimenUtils.getScreenWidth(context) / 4 * tabIndex;
        mIvSelCircle.setTranslationX(target);
    }

    /**
     * Logs the session and build details at info level. The IM token appears only as "******" when
     * present, or as an empty string when absent.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void logUserInfo() {
        Log.i("userInfo", "imId=>" + UserSession.getImId(context));
        Log.i("userInfo", "phone=>" + UserSession.getUserPrefs(context).getString("phone"));
        Log.i("userInfo", "countryCode=>" + UserSession.getUserPrefs(context).getString("country_code"));
        Log.i("userInfo", "imToken=>" + (TextUtils.isEmpty(UserSession.getUserPrefs(context).getString("im_token")) ? "" : "******"));
        Log.i("userInfo", "channel=>" + AppUtils.getChannelId());
        Log.i("userInfo", "appType=>" + AppUtils.getAppType());
        Log.i("userInfo", "package=>" + getPackageName());
    }

    /**
     * Presenter callback with the fetched user: saves it to the session first so the
     * EVENT_UPDATE_USER_INFO listeners read the new data.
     */
    @Override
    public void getUserInfoSuc(User user) {
        UserSession.saveUser(context, user);
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_USER_INFO"));
    }

    /**
     * Seeds the badges at startup. Pending contact requests go to tab 1 and session unread counts
     * go to tab 0. A count of 0 leaves that badge untouched.
     */
    public void initNotify() {
        //新申请数据
        int count = NotifyUtils.getContactCount(context);
        if (count > 0) {
            msgNotify(1, count);
        }
        //消息记录
        int sessionCount = WsConnManager.instance.getSessionManager().getUnreadCount();
        if (sessionCount > 0) {
            msgNotify(0, sessionCount);
        }
    }

    /**
     * index follows the tabItems order, so 0 is chat and 1 is contacts; tabItems must already be
     * built.
     */
    public void msgNotify(int index, int number) {
        tabItems.get(index).setUnreadCount(number);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Passing !isTaskRoot() lets moveTaskToBack act whether or not this activity is the task root,
     * so Back always sends the whole task to the background and never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        //退到后台而不是关闭
        moveTaskToBack(!isTaskRoot());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring before initMainData makes the fragment, top bar and tab selection all start at
        // the saved tab.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("positionId");
        }
        initMainData();
        // Server config arrives later through onLaunchReportSuc.
        presenter.fetchConfig();
        com.yuyh.library.imgsel.utils.d.b("mainActivityonCreate()");
        //未连接或连接处于状态 4、5、1 时重新连接
        if (WsConnManager.instance.getWsClient() == null || WsConnManager.instance.getWsClient().getState() == 4 || WsConnManager.instance.getWsClient().getState() == 5 || WsConnManager.instance.getWsClient().getState() == 1) {
            // Reconnects when there is no client or its state is 4, 5 or 1; any other state keeps
            // the existing connection.
            WsConnManager.instance.connect();
        }

        // Runs on every creation, so pending messages are rewritten each time this screen starts.
        resendFailedMessages();

        // The push alias is the IM id as a string, set on each creation.
        PushManager.getInstance().setAlias(String.valueOf(UserSession.getImId(this)));
        // The launch intent may carry a notification; later intents arrive through onNewIntent.
        PushManager.getInstance().handleNotifyIntent(getIntent());


        // A token fetch runs only when the session says it is due; the user info fetch below runs
        // every time.
        if (UserSession.shouldRefreshToken(this)) {
            Log.d("testToken", "1---------------------------");
            presenter.fetchToken();
        }
        presenter.fetchUserInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches by action string after the base handling. New-friend and session events refresh
     * badges 1 and 0. EVENT_MAIN_RECEIVE_MSG toggles the animation and chat title. Two more
     * actions refetch user info or show the invite dialog.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_NEW_FRIEND")) {
            msgNotify(1, NotifyUtils.getContactCount(context));
        } else if (TextUtils.equals(event.getAction(), "EVENT_REFRESH_SESSION_MESSAGE")) {
            msgNotify(0, WsConnManager.instance.getSessionManager().getUnreadCount());
        } else if (TextUtils.equals(event.getAction(), "EVENT_MAIN_RECEIVE_MSG")) {
            // The event data must be an Integer; any other type fails the cast.
            int wsState = (int) event.getData();
            // State 1 starts the animation only if it is hidden and the chat tab is selected. Any
            // other state stops it if visible.
            if (wsState == 1 && mAnimationView.getVisibility() == View.GONE) {
                if (currentPosition == 0) {
                    mAnimationView.setVisibility(View.VISIBLE);
                    mAnimationView.playAnimation();
                }
            } else if (wsState != 1) {
                if (mAnimationView.getVisibility() == View.VISIBLE) {
                    mAnimationView.setVisibility(View.GONE);
                    mAnimationView.cancelAnimation();
                }
            }
            // The title changes only on the chat tab, so other tabs keep their own titles.
            if (currentPosition == 0) {
                if (wsState == 1) {
                    mTvTitle.setText(R.string.getting);
                } else {
                    mTvTitle.setText(R.string.main_tab_chat);
                }
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_GET_MY_USER_INFO")) {
            presenter.fetchUserInfo();
        } else if (TextUtils.equals(event.getAction(), "EVENT_GET_USER_FOR_INVITE")) {
            // A null user skips the dialog.
            RespUserBean userBean = (RespUserBean) event.getData();
            if(userBean!=null)showInviteDialog(userBean);
        }
    }

    /**
     * Saves the server config first, then preloads the start image from the files path plus its
     * picture URL. It then compares the server ver_code with the installed version code. The
     * update dialog opens only when that version is not ignored and is strictly higher: server 12
     * against installed 10 shows it, while 10 against 10 does not.
     */
    @Override
    public void onLaunchReportSuc(SysConfig config) {
        //保存服务器配置
        SysConfigStore.saveServerConfig(context, config);

        //预加载图片
        ImageLoader2.preloadImage(this, AppUtils.getFilesDirPath() + config.getStart_info().getPicture_url());

        //检查更新
        com.yuyh.library.imgsel.utils.d.b("channel" + config.getVersion_info().getVer_code());
        //当前版本
        int currentVersionCode = MarketChannel.getInstance().getVersionCode(context);

        //如果不忽略当前版本并且服务器版本要大于当前版本
        if (!SysConfigStore.getIgnoreVersion(context, config) && config.getVersion_info().getVer_code() > currentVersionCode) {
            //更新版本弹窗
            UpdateManager.getInstance().showUpdateDialog(config, this);
        }
    }

    /**
     * Stores the new intent so later getIntent calls see it, then passes it to the push manager as
     * onCreate does for the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        PushManager.getInstance().handleNotifyIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each resume posts one clipboard check to the decor view, so it runs after the pending layout
     * pass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //等界面布局完成后再执行
        getWindow().getDecorView().post(new DecorPostRunnable(this));

    }

    /**
     * Saves the selected tab under the "positionId" key that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("test003", "onSaveInstanceState------------------------");
        outState.putInt("positionId", currentPosition);
    }


    /**
     * Presenter callback for the token fetch: an empty token changes nothing. Otherwise im_exp is
     * stored as token_refresh_time before the new token is set.
     */
    @Override
    public void refreshToken(RespToken data) {
        if (!StringUtils.isEmpty(data.getToken())) {
            UserSession.getUserPrefs(this).putLong2("token_refresh_time", data.getIm_exp());
            UserSession.setImToken(BaseApplication.getApplication(), data.getToken());
        }
    }

    protected void updateTopBar(int position) {
        // Positions outside 0 to 3 leave the bar unchanged. Each call sets a new click listener
        // for the action icon.
        switch (position) {
            case 0:
                // The chat tab leaves the receiving animation alone; the other tabs hide it.
                mRlTopBar.setVisibility(View.VISIBLE);
                mTvTitle.setText(getString(R.string.main_tab_chat));
                mIvAction.setVisibility(View.VISIBLE);
                mIvAction.setImageResource(R.drawable.ic_add_main);
                mIvAction.setOnClickListener(new ActivityClickListener(this));
                break;
            case 1:
                hideLottieAnimation();
                mRlTopBar.setVisibility(View.VISIBLE);
                mTvTitle.setText(getString(R.string.main_tab_contact));
                mIvAction.setVisibility(View.VISIBLE);
                mIvAction.setImageResource(R.drawable.ic_menu_add_contact);
                mIvAction.setOnClickListener(new AddContactClickListener(this));
                break;
            case 2:
                hideLottieAnimation();
                mRlTopBar.setVisibility(View.VISIBLE);
                mTvTitle.setText(getString(R.string.main_tab_dynamic));
                mIvAction.setVisibility(View.GONE);
                break;
            case 3:
                hideLottieAnimation();
                // The user tab hides the whole top bar and the action icon.
                mRlTopBar.setVisibility(View.GONE);
                mIvAction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the chat tab's add menu below v, with a -4 dp vertical offset. The popup is built on
     * the first call and reused afterwards.
     */
    void showPopupMenu(View v) {
        popupOffset = DimenUtils.dpToPx(-4);
        if (popupWindow != null) {
            popupWindow.showAsDropDown(v, 0, popupOffset);
        } else {
            //初始化菜单布局
            View contentView = getLayoutInflater().inflate(R.layout.main_dialog_msg_pop, null);
            // Menu order must match the position switch in PopupItemClickListener: add friend,
            // group chat, broadcast, scan.
            List<MainItem> menus = new ArrayList<>();
            menus.add(new MainItem(R.drawable.ic_add_friend_pop, R.string.add_friend_pop));
            menus.add(new MainItem(R.drawable.ic_start_q_chat_pop, R.string.start_q_chat_pop));
            menus.add(new MainItem(R.drawable.icon_broadcast, R.string.start_q_broadcast_pop));
            menus.add(new MainItem(R.drawable.ic_scan_pop, R.string.scan_pop));
            RecyclerView rvMenu = contentView.findViewById(R.id.rv_menu);
            rvMenu.setLayoutManager(AppUtils.createVerticalLayoutManager(this));
            rvMenu.setAdapter(new MenuAdapter(this, this, R.layout.main_item_pop_msg, menus));
            //显示PopupWindow
            PopupHelper.Builder builder = new PopupHelper.Builder(this);
            builder.setContentView(contentView);
            builder.setFocusable(true);
            builder.setOutsideTouchable(true);
            // Focusable and outside-touchable, so a tap outside the popup closes it.
            popupWindow = builder.build();
            //控制popupwindow的显示位置
            popupWindow.showAsDropDown(v, 0, popupOffset);
        }
    }

    /**
     * Fades view between alpha 0 and 1 over 200 ms with an accelerating curve; fadeIn picks the
     * direction.
     */
    private void animateAlpha(View view, boolean fadeIn) {
        ObjectAnimator animator;
        if (fadeIn) {
            animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        } else {
            animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        }
        animator.setInterpolator(new AccelerateInterpolator(2));
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Shows a dialog with the inviting user's avatar and nickname. The action button and close
     * icon each receive the dialog, so their listeners can act on it.
     */
    private void showInviteDialog(RespUserBean inviteUser) {
        View view = View.inflate(this, R.layout.dialog_invite_user_command, null);
        AppDialog dialog = new AppDialog(this, 0).setContentView(view);
        dialog.build();
        ImageView headView = view.findViewById(R.id.iv_head);
        // The avatar path is the files directory plus the user's avatar value, with the nickname
        // passed alongside it.
        ImageLoader2.loadAvatar(headView, AppUtils.getFilesDirPath() + inviteUser.getAvatar(), inviteUser.getNickname());

        TextView nameView = view.findViewById(R.id.tv_nickname);
        nameView.setText(inviteUser.getNickname());
        view.findViewById(R.id.btn_action).setOnClickListener(new ContactDetailClickListener(this, inviteUser, dialog));
        //点击关闭
        view.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
