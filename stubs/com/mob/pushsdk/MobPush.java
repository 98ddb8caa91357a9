// Stand-in for MobPush (com.mob.pushsdk, vendor repository only; a push service that is not
// rebuilt): it keeps the registered receivers and the device's alias, and tells the receivers when
// the alias is set or deleted. No push channel exists, so no message arrives, and it has no
// notification or badge of its own to show or clear.
package com.mob.pushsdk;

import com.mob.MobSDK;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MobPush {

    private static final Set<MobPushReceiver> receivers = new CopyOnWriteArraySet<>();
    private static String alias;

    private MobPush() {
    }

    /** The push service's own badge: with no push channel it never counts anything. */
    public static void setShowBadge(boolean show) {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Operation 0 is a set, 2 a delete; error code 0 is success. */
    public static void setAlias(String name) {
        alias = name;
        for (MobPushReceiver receiver : receivers) {
            receiver.onAliasCallback(MobSDK.getContext(), name, 0, 0);
        }
    }

    public static void deleteAlias() {
        String old = alias;
        alias = null;
        for (MobPushReceiver receiver : receivers) {
            receiver.onAliasCallback(MobSDK.getContext(), old, 2, 0);
        }
    }

    public static void setBadgeCounts(int count) {
    }

    public static void clearAllNotification() {
    }
}
