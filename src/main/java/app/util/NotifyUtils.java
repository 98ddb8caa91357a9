/*
 * Keeps per-user notification sync state and queues sync jobs for NotifyService. Counters and
 * cursors (contact count, msg and notify ids, group ids, setting ids) live in a SharedPrefs file
 * whose name includes the IM user id, so each user has separate values. Every start* method builds
 * an intent with the same action, limited to this app's package, and puts "taskName" plus task
 * arguments in its extras before calling NotifyService.enqueue. The reset methods zero cursors and
 * then queue init syncs, and startAlarm and cancelAlarm schedule or cancel a broadcast to
 * NoticeAlarmReceiver.
 */
package app.util;

import app.ui.constant.UiConstants;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.service.NoticeAlarmReceiver;
import com.zalrolio.common.service.NotifyService;

import java.util.ArrayList;

public class NotifyUtils {

    /**
     * Reads the stored count (0 if unset) and saves count + 1, which also posts EVENT_NEW_FRIEND
     * through saveContactCount.
     */
    public static void incrementContactCount(Context context){
        saveContactCount(context,getContactCount(context)+1);
    }

    public static void clearContactCount(Context context){
        // Acts on the whole per-user store returned by getPrefs, which also holds the sync
        // cursors, not on the msg_contact key alone.
        getPrefs(context).clear3();
    }

    public static void saveContactCount(Context context,int no) {
        // The event is posted after every save, even when the stored number is unchanged.
        getPrefs(context).putInt3("msg_contact",no , true);
        EventBusUtils.postEvent(new Event("EVENT_NEW_FRIEND"));
    }

    public static int getContactCount(Context context){
        return getPrefs(context).getInt("msg_contact",0);
    }

    public static void saveMsgId(Context context, Long msgId) {
        getPrefs(context).putLong3("msg_id", msgId, true);
    }

    public static void saveNotifyId(Context context, Long notifyId) {
        getPrefs(context).putLong3("notify_id", notifyId, true);
    }

    /**
     * Returns 0 when nothing is saved, which is also the value resetNotifyState writes, so a fresh
     * cursor and a reset one read the same.
     */
    public static Long getMsgId(Context context) {
       return getPrefs(context).getLong("msg_id",0L);
    }

    public static Long getNotifyId(Context context) {
        return  getPrefs(context).getLong("notify_id",0L);
    }

    /**
     * The file name is "notify_info" followed by the IM user id; for user 1001 it is
     * "notify_info1001". Every accessor calls this again, so after the logged-in user changes, the
     * next call reads and writes the new user's file.
     */
    public static SharedPrefs getPrefs(Context context) {
        return SharedPrefs.getInstance(context, "notify_info"+ UserSession.getImUserId(context), Context.MODE_PRIVATE);
    }


    public static int getUserSettingId(Context context){
        return getPrefs(context).getInt("user_setting_id",0);
    }


    public static void startUserSettingSync(Context context) {
        // All start* methods use this same action, and taskName in the extras tells the jobs
        // apart.
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        // setPackage keeps the implicit intent inside this app.
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        // Passes the saved user_setting_id as "after", or 0 if it was never saved.
        bundle.putLong("after", getUserSettingId(context));
        bundle.putString("taskName", "userSeting");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    public static void resetContactAndGroupState(Context context) {
        // The cursors are written through the application context before the init tasks are
        // queued, so they already read 0 when those tasks are enqueued.
        saveGroupMsgId(BaseApplication.getApplication(),0L);
        saveGroupNotifyId(BaseApplication.getApplication(),0L);
        // sessionMsg is queued only when DEBUG_ENABLED is set, and as a plain task without the
        // isInit flag.
        if (UiConstants.DEBUG_ENABLED) {
            startSyncTask("sessionMsg",context);
        }
        startInitSync("groupNotice",context);
        startInitSync("groupMsg",context);
    }

    public static void resetNotifyState(Context context) {
        // Same pattern as resetContactAndGroupState, for the notify and chat cursors.
        saveMsgId(BaseApplication.getApplication(),0L);
        saveNotifyId(BaseApplication.getApplication(),0L);
        startInitSync("notify",context);
        startInitSync("chat",context);
    }


    public static void startNotifyService(Context context) {
        // Without a logged-in user nothing is queued; otherwise a single "getRes" task is queued.
        if (!UserSession.isLoggedIn(context)) {
            Log.d("NotifyUtils", "startNotifyService-------exit--");
            return;
        }
        Log.d("NotifyUtils", "startNotifyService--------into-----");
        startSyncTask("getRes",context);
    }

    public static void saveChatSettingId(Context context,int settingId) {
        getPrefs(context).putInt3("chat_setting_id",settingId , true);
    }


    public static void saveUserSettingId(Context context, int settingId) {
        getPrefs(context).putInt3("user_setting_id",settingId , true);
    }


    public static Long getGroupMsgId(Context context) {
        return getPrefs(context).getLong("group_msg_id",0L);
    }

    public static Long getGroupNotifyId(Context context) {
        return  getPrefs(context).getLong("group_notify_id",0L);
    }


    /**
     * Codes 1 to 4 map to notify, chat, groupNotice and groupMsg. Any other value queues nothing,
     * and unlike startInitSync, none of these set isInit.
     */
    public static void startSyncByType(Context context, int taskType) {
        switch (taskType) {
            case 1:
                startSyncTask("notify",context);
                break;
            case 2:
                startSyncTask("chat",context);
                break;
            case 3:
                startSyncTask("groupNotice",context);
                break;
            case 4:
                startSyncTask("groupMsg",context);
                break;
        }
    }

    /**
     * groupId is a primitive long here, but the Long-typed variants below unbox their arguments
     * inside putLong, so passing null to them throws NullPointerException.
     */
    public static void startGroupSettingSync(Context context, long groupId) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        bundle.putString("taskName", "groupSetting");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    public static void saveGroupMsgId(Context context, Long msgId) {
        getPrefs(context).putLong3("group_msg_id", msgId, true);
    }

    public static void saveGroupNotifyId(Context context, Long notifyId) {
        getPrefs(context).putLong3("group_notify_id", notifyId, true);
    }


    public static void startChatSettingSync(Context context) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("user_id",UserSession.getImUserId(context));
        // The version comes from SyncVersionStore, not from this prefs file, and the IM user id is
        // sent alongside it.
        bundle.putLong("after",SyncVersionStore.getChatSettingVersion(BaseApplication.getApplication()));
        bundle.putString("taskName", "chatSeting");
        intent.putExtras(bundle);

        NotifyService.enqueue(context,intent);
    }


    public static void startUserInfoSync(Context context, long userId, String notifyType) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("notifyType",notifyType);
        bundle.putLong("userId",userId);
        bundle.putString("taskName", "userInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }




    public static void startGroupMemberSync(Context context, Long groupId) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        bundle.putString("taskName", "groupMember");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }


    /**
     * Same extras as startUserInfoSync plus msgData, under the same "userInfo" task name.
     */
    public static void startUserInfoSyncWithMessage(Context context, String msgData, long userId, String notifyType) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("notifyType",notifyType);
        bundle.putLong("userId",userId);
        bundle.putString("msgData",msgData);
        bundle.putString("taskName", "userInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    public static void startGroupMemberInfoSync(Context context, Long groupId, Long userId) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        bundle.putLong("userId",userId);
        bundle.putString("taskName", "groupMemberInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }


    /**
     * Shares the "groupReqInfo" task name with startGroupRequestStatusSync; the two differ only by
     * the extra status string.
     */
    public static void startGroupRequestSync(Context context, long groupId, long reqId) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        bundle.putLong("reqId",reqId);
        bundle.putString("taskName", "groupReqInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }


    /**
     * isInit=true is the only difference from startSyncTask, which queues the same task name
     * without it.
     */
    public static void startInitSync(String taskName,Context context) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("taskName", taskName);
        bundle.putBoolean("isInit",true);
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }


    public static void startGroupRequestStatusSync(Context context, long groupId, long reqId, String status) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        bundle.putLong("reqId",reqId);
        bundle.putString("status",status);
        bundle.putString("taskName", "groupReqInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    /**
     * Sends one conversation, imId, with the message id range from startMsgId to endMsgId.
     */
    public static void startSingleSessionSync(long imId, long startMsgId, long endMsgId,Context context) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("taskName", "singleSessionMsg");
        bundle.putLong("imId", imId);
        bundle.putLong("startMsgId", startMsgId);
        bundle.putLong("endMsgId", endMsgId);
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }


    public static void startGroupRoleSync(Context context, long groupId) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putString("taskName", "groupRole");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    @SuppressLint("ShortAlarm")
    public static void startAlarm(){
        Log.d("NotifyUtils","startAlarm-------------------------------");
        Context context = BaseApplication.getApplication();
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NoticeAlarmReceiver.class);
        // Request code 0 with the same component yields the same PendingIntent each time, so
        // calling startAlarm again replaces the pending alarm instead of adding one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setWindow makes a one-shot RTC alarm delivered somewhere between 10 and 20 seconds from
        // now. RTC does not wake a sleeping device.
        alarmMgr.setWindow(AlarmManager.RTC, System.currentTimeMillis() + 10 * 1000, 10 *1000, pi);
    }

    public static void startGroupInfoSync(Context context, Long groupId, Long senderId) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("senderId",senderId);
        bundle.putLong("groupId",groupId);
        bundle.putString("taskName", "groupInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    /**
     * Uses the "groupInfo" task name, like startGroupInfoSync and startGroupSync, but adds
     * joinGroupType and the receiverIds list.
     */
    public static void startGroupJoinSync(Context context, Long groupId, Long senderId, ArrayList<String> memberIds,int joinGroupType) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("senderId",senderId);
        bundle.putLong("groupId",groupId);
        bundle.putInt("joinGroupType",joinGroupType);
        bundle.putStringArrayList("receiverIds",memberIds);
        bundle.putString("taskName", "groupInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    public static void startGroupSync(Context context, Long groupId) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        bundle.putString("taskName", "groupInfo");
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }


    public static void startSyncTask(String taskName, Context context) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("taskName", taskName);
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    /**
     * Queues a "contacts" task carrying sender id, receiver id, time and message text.
     */
    public static void startContactsSync(long sendId, long receiveId, long time,String msg,Context context) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("taskName", "contacts");
        bundle.putLong("send_id",sendId);
        bundle.putLong("receive_id",receiveId);
        bundle.putLong("time",time);
        bundle.putString("msg",msg);
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    public static void startGroupSessionSync(long groupId, long startMsgId, long endMsgId, Context context) {
        Intent intent = new Intent("com.zalrolio.module.main.service.notify");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("taskName", "groupSessionMsg");
        bundle.putLong("groupId",groupId);
        bundle.putLong("startMsgId", startMsgId);
        bundle.putLong("endMsgId", endMsgId);
        intent.putExtras(bundle);
        NotifyService.enqueue(context,intent);
    }

    public static void cancelAlarm(){
        Log.d("NotifyUtils","cancelAlarm-------------------------------");
        Context context = BaseApplication.getApplication();
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Rebuilds an equal PendingIntent (same component, request code 0), so cancel matches and
        // removes the alarm set by startAlarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NoticeAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(pi);
    }

}
