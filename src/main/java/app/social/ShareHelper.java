/*
 * Builds a plain-text invitation and shares it through ShareSDK to QQ, QZone, Sina Weibo, WeChat
 * or WeChat Moments. Each share method creates fresh ShareParams, fills in the text from
 * buildShareText and looks up the platform by name. It then attaches the single ShareListener
 * created in the constructor and calls share, so every platform reports its result through that
 * listener. A shared instance comes from the holder class, though the constructor is also public.
 */
package app.social;

import app.util.CodecUtils;
import app.util.UserSession;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.R;

/**
 * 分享到QQ、QQ空间、新浪微博、微信、微信-朋友圈
 */
public class ShareHelper {

    /**
     * Created once per ShareHelper and reused by all five platforms; it receives a reference back
     * to this helper.
     */
    private PlatformActionListener listener;

    public ShareHelper() {
        listener = new ShareListener(this);
    }

    private static class ShareHolder {
        /**
         * Built on the first getInstance call through holder class initialisation.
         */
        private static final ShareHelper instance = new ShareHelper();
    }

    public static ShareHelper getInstance() {
        return ShareHolder.instance;
    }

    public String buildShareText() {
        // The app name is joined into the pattern first. The three %s slots are then filled with
        // the nickname, the download link, and the Base64 encoding of the user's IM user id
        // written as a decimal string, placed after "dh". For id 12345, the string "12345" is what
        // gets encoded.
        return String.format("我是%s，点击 %s 下载「"
                        + BaseApplication.getApplication().getResources().getString(R.string.app_name)
                        + "」app与我一起开启兴趣社交。\n\n" +
                        "长按并「复制」这段话，打开本应用直接加我好友 dh%s",
                UserSession.getNickname(BaseApplication.getApplication()),
                "http://www.chat-app.example/download",
                CodecUtils.encodeBase64(String.valueOf(UserSession.getImUserId(BaseApplication.getApplication()))));
    }

    public void shareToQQ() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(buildShareText());

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(listener);
        qq.share(params);
    }

    public void shareToQZone() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(buildShareText());

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(listener);
        qzone.share(params);
    }

    public void shareToWeibo() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(buildShareText());

        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(listener);
        sinaWeibo.share(params);
    }

    public void shareToWechat() {
        Platform.ShareParams params = new Platform.ShareParams();
        // Only the two WeChat methods set SHARE_TEXT explicitly; QQ, QZone and Weibo leave the
        // share type unset.
        params.setShareType(Platform.SHARE_TEXT);
        params.setText(buildShareText());

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(params);
    }

    public void shareToWechatMoments() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_TEXT);
        params.setText(buildShareText());

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(params);
    }
}
