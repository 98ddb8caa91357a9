// Stand-in for MobPush (com.mob.pushsdk, vendor repository only; a push service that is not
// rebuilt): no push channel exists, so receivers are never called and alias, badge and
// notification calls do nothing.
package com.mob.pushsdk;

public final class MobPush {

    private MobPush() {
    }

    public static void setShowBadge(boolean show) {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
    }

    public static void setAlias(String alias) {
    }

    public static void deleteAlias() {
    }

    public static void setBadgeCounts(int count) {
    }

    public static void clearAllNotification() {
    }
}
