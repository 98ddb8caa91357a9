/*
 * Handles a periodic alarm broadcast. When the user has an IM token and the network is up, it
 * reads four latest ids from NotifyUtils. For each id that differs from the value remembered at
 * the previous run, it starts a sync of the matching type, 1 to 4, and afterwards it schedules the
 * next alarm. Without a token or a network, it returns without rescheduling.
 */
package com.zalrolio.common.service;

import app.util.NetworkUtils;
import app.util.NotifyUtils;
import app.util.UserSession;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 定时器广播接收器
 */
public class NoticeAlarmReceiver extends BroadcastReceiver {

    /**
     * Static memory of the ids seen at the previous alarm, one field per sync type. The fields
     * start at 0 and live only as long as the process, so the first alarm after a restart syncs
     * every type whose stored id is non-zero.
     */
    static class LastSyncTimes {
        public static long lastSyncTime0 = 0;
        public static long lastSyncTime1 = 0;
        public static long lastSyncTime2 = 0;
        public static long lastSyncTime3 = 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NoticeAlarmReceiver", "onReceive------------------------");
        if (UserSession.hasImToken(context)) {
            if (NetworkUtils.isNetworkAvailable(context)) {

                Log.d("NoticeAlarmReceiver", "onReceive----action--------------------");

                long lastNotifyId0 = NotifyUtils.getNotifyId(context);
                long lastMsgId1 = NotifyUtils.getMsgId(context);
                long lastGroupNotifyId2 = NotifyUtils.getGroupNotifyId(context);
                long lastGroupMsgId3 = NotifyUtils.getGroupMsgId(context);

                // For example, if the notify id was 120 last time and is now 125, the field
                // becomes 125 and type 1 sync starts. If it is still 120, nothing starts. The
                // field is updated before the sync is requested.
                if (LastSyncTimes.lastSyncTime0 != lastNotifyId0) {
                    Log.d("NoticeAlarmReceiver", "onReceive----action--------------------1");
                    LastSyncTimes.lastSyncTime0 = lastNotifyId0;
                    NotifyUtils.startSyncByType(context, 1);
                }

                // Same check for the message id, which starts type 2 sync.
                if (LastSyncTimes.lastSyncTime1 != lastMsgId1) {
                    Log.d("NoticeAlarmReceiver", "onReceive----action--------------------2");
                    LastSyncTimes.lastSyncTime1 = lastMsgId1;
                    NotifyUtils.startSyncByType(context, 2);
                }

                // Same check for the group notify id, which starts type 3 sync.
                if (LastSyncTimes.lastSyncTime2 != lastGroupNotifyId2) {
                    Log.d("NoticeAlarmReceiver", "onReceive----action--------------------3");
                    LastSyncTimes.lastSyncTime2 = lastGroupNotifyId2;
                    NotifyUtils.startSyncByType(context, 3);
                }

                // Same check for the group message id, which starts type 4 sync.
                if (LastSyncTimes.lastSyncTime3 != lastGroupMsgId3) {
                    Log.d("NoticeAlarmReceiver", "onReceive----action--------------------4");
                    LastSyncTimes.lastSyncTime3 = lastGroupMsgId3;
                    NotifyUtils.startSyncByType(context, 4);
                }

                // The next alarm is scheduled only when both the token and network checks have
                // passed.
                NotifyUtils.startAlarm();
            }
        }

    }
}
