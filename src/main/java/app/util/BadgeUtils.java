/*
 * Sends the launcher badge broadcast with the count, the package name and the class of the
 * launcher activity, which the launcher uses to find the icon.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：以 launcher 通用的 BADGE_COUNT_UPDATE 广播设置
 */
public class BadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent or component there is no icon to badge, so nothing is sent.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
