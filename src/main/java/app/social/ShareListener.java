/*
 * Reports ShareSDK share results as toasts. A cancel shows a "cancelled" message. An error shows a
 * "not installed" message for code 9 and a generic error for any other code. Completion shows
 * nothing.
 */
package app.social;

import app.util.ToastUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareListener implements PlatformActionListener {
    final ShareHelper shareHelper;

    ShareListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showPlainToast("分享取消");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (i == 9) ToastUtils.showPlainToast("未安装应用");
        else ToastUtils.showPlainToast("分享错误");
    }

}
