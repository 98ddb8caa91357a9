/*
 * Profile tab that shows the signed-in user's name, account and avatar from stored session prefs,
 * and opens related screens from six clickable rows. initView fills these views and builds the QR
 * card dialog, and the event bus refreshes the same views after a login or a profile update. The
 * share row offers a plain-text invite through a chooser that lists only three known packages. The
 * like row opens the app's store page and falls back to a web page.
 */
package com.zalrolio.module.user.ui.main.fragment;

import app.social.MarketChannel;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.Navigator;
import app.util.SysConfigStore;
import app.util.UserSession;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpFragment;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.widget.dialog.QrCodeDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.main.presenter.MainPresenter;
import com.zalrolio.module.user.ui.main.presenter.contract.MainView;
import com.zalrolio.module.user.ui.setting.SettingActivity;
import com.zalrolio.module.user.ui.user.UserDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This router path lets other modules look up the fragment by string rather than by class.
 */
@Route(path = "/user/UserFragment")
public class UserFragment extends BaseMvpFragment<MainPresenter> implements MainView {
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_account)
    TextView tvAccount;
    /**
     * Created once in initView, and onMyQrCardClicked relies on it already existing.
     */
    QrCodeDialog qrCardDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_user;
    }

    @Override
    protected void initView() {
        // refreshUserInfo writes to the bound views, so those views must be bound before initView
        // runs. The dialog is created afterwards.
        refreshUserInfo();
        qrCardDialog = new QrCodeDialog(getActivity());
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        // The base handler runs first for every event. Only these two actions refresh the views;
        // any other action, including a null one, matches neither branch.
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_LOGIN_SUCCESS")) {
            refreshUserInfo();
        } else if (TextUtils.equals(event.getAction(), "EVENT_UPDATE_USER_INFO")) {
            refreshUserInfo();
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @OnClick(R2.id.rl_user_info)
    public void onUserInfoClicked(View view) {
        Navigator.startActivity(context, UserDetailActivity.class);
    }

    @OnClick(R2.id.rl_star)
    public void onStarClicked(View view) {
        // Sends sessionType=GROUP as the only parameter to the chat route.
        Map map = new HashMap();
        map.put("sessionType", "GROUP");
        Navigator.navigateWithParams("/chat/StartListActivity", map);
    }

    @OnClick(R2.id.rl_qr_code)
    public void onMyQrCardClicked(View view) {
        qrCardDialog.show();
    }

    @OnClick(R2.id.rl_setting)
    public void onSettingClicked(View view) {
        Navigator.startActivity(context, SettingActivity.class);
    }

    @OnClick(R2.id.rl_share)
    public void onShareClicked(View view) {
        shareToApps(0);
    }

    @OnClick(R2.id.rl_like)
    public void onLikeClicked(View view) {
        openAppStore();
    }


    /**
     * Reads the stored prefs on every call, so the screen always shows their current values. The
     * name shows the account, or the nickname when the account is empty. The second line shows the
     * account, or the alias when the account is empty. The avatar address joins the file server address
     * and the avatar strings with nothing in between.
     */
    private void refreshUserInfo() {
        Log.d("test001", "displayInfo----------" + SysConfigStore.getFileServerAddr(this.context) + UserSession.getAvatar(this.context));
        String account = UserSession.getUserPrefs(context).getString("account");
        String accountAlias = UserSession.getUserPrefs(context).getString("account_alias");
        String nickname = UserSession.getUserPrefs(context).getString("nickname");

        tvUserName.setText(UserSession.lastNonEmpty(account,nickname));
        tvAccount.setText(UserSession.lastNonEmpty(account,accountAlias));

        ImageLoader2.loadAvatar(ivHead, SysConfigStore.getFileServerAddr(this.context) + UserSession.getAvatar(this.context), nickname);
    }

    /**
     * Tries the market: scheme first, so any installed store app can open the details page for
     * this package. Only when no activity resolves it does the method open a web page, chosen by
     * distribution channel.
     */
    private void openAppStore() {
        //获取渠道商
        String channel = MarketChannel.getInstance().getChannel(context);
        Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageName2());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
        // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String uriStr = "https://sj.qq.com/myapp/detail.htm?apkName=" + AppUtils.getPackageName2(); // 应用宝
            // Only the exact channel string "google" switches to the Play web page. Every other
            // channel, null included, keeps the default page.
            if ("google".equals(channel)) {
                uriStr = "http://play.google.com/store/apps/details?id=" + AppUtils.getPackageName2();
            }
            // This second start is outside the try, so an ActivityNotFoundException here
            // propagates to the click handler.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)));
        }
    }

    /**
     * Collects the activities that accept a plain-text ACTION_SEND, keeps those from three known
     * packages, and shows a chooser with only those targets. It returns without any message when
     * no activity qualifies.
     */
    private void shareToApps(int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resInfo.isEmpty()) {
            return;
        }

        List<ActivityInfo> mActivityInfo=new ArrayList<>();
        int size = resInfo.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo ri = resInfo.get(i);
            ActivityInfo ai = ri.activityInfo;

            // The first two packages keep only one named activity each, while the third keeps
            // every matching activity. Example: five results, two from the first package (one of
            // them the named activity), one from the third and two from others, leave two entries.
            switch (ai.packageName) {
                //1:微信
                case "com.tencent.mm":
                    if (ai.name.equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                        mActivityInfo.add(ai);
                    }
                    break;
                //2:qq
                case "com.tencent.mobileqq":
                    if(ai.name.equals("com.tencent.mobileqq.activity.JumpActivity")){
                        mActivityInfo.add(ai);
                    }
                    break;
                case "com.sina.weibo": //3:新浪微博
                    mActivityInfo.add(ai);
                    break;
                default:
                    break;
            }
        }

        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        for (ActivityInfo ai : mActivityInfo) {
            addShareIntent(targetedShareIntents, ai);
        }
        if(targetedShareIntents.size() == 0)
            return;

        // createChooser needs one primary intent, so the first targeted intent is removed and used
        // as the primary. With two entries, one becomes the primary and one becomes an extra.
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "请选择分享平台");
        if (chooserIntent == null) {
            return;
        }
        // When only one target matched, the array is empty and the chooser lists just the primary
        // target.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
        try {
            startActivity(chooserIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an explicit copy of the invite for one activity. The text reads the current nickname
     * and the app name each time this runs. setClassName pins the exact activity, so picking it
     * opens that activity directly.
     */
    private void addShareIntent(List<Intent> targetedShareIntents, ActivityInfo ai) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "我是" + UserSession.getNickname(context) + ",点击 http://www.app-download.example/download 去应用市场下载【" + getString(R.string.app_name) + "】App，和我一起体验兴趣社交。");
        shareIntent.setPackage(ai.packageName);
        shareIntent.setClassName(ai.packageName, ai.name);
        targetedShareIntents.add(shareIntent);
    }
}
