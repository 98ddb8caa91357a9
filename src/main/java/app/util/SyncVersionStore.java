/*
 * Keeps sync version numbers for contacts, groups, user settings and chat settings in a
 * preferences file named "res_syn" plus the current IM user id, so each user gets a separate file.
 * saveSyncVersions writes all four values from a server response. The getters read them back with
 * -1 when a key is absent. clearSyncVersion resets one entry to -1, and clearAllSyncVersions
 * empties the current user's file.
 */
package app.util;

import android.content.Context;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.ResResponse;

/**
 * 资源同步版本存储管理類
 * 负责管理各类数据的同步版本号，包括聯絡人、群組、用户设置、聊天设置等
 */
public class SyncVersionStore {

    /**
     * 保存同步响应中的各类版本号
     *
     * @param response 资源同步响应对象，包含联系人、群组、设置等多项资源的最新版本号
     */
    public static void saveSyncVersions(ResResponse response) {
        // The application context is used, so callers need not pass one; every write goes through
        // putInt2, which applies asynchronously.
        SharedPrefs prefs = getSyncPrefs(BaseApplication.getApplication());
        prefs.putInt2("contacts", response.getContacts().getList());
        prefs.putInt2("groups", response.getGroups().getList());
        prefs.putInt2("user_setting", response.getSettings().getSetting());
        prefs.putInt2("chat_new_setting", response.getSettings().getChat());
    }

    /**
     * 获取聊天设置的同步版本号
     *
     * @param context 上下文对象
     * @return 聊天设置的最新版本号，如果没有存储则返回-1
     */
    public static int getChatSettingVersion(Context context) {
        return getSyncPrefs(context).getInt("chat_new_setting", -1);
    }

    /**
     * 获取联系人信息的同步版本号
     *
     * @param context 上下文对象
     * @return 联系人信息的最新版本号，如果没有存储则返回-1
     */
    public static int getContactsVersion(Context context) {
        return getSyncPrefs(context).getInt("contacts", -1);
    }

    /**
     * 获取群组信息的同步版本号
     *
     * @param context 上下文对象
     * @return 群组信息的最新版本号，如果没有存储则返回-1
     */
    public static int getGroupsVersion(Context context) {
        return getSyncPrefs(context).getInt("groups", -1);
    }

    /**
     * 获取同步数据的SharePreferences实例
     * 为每个用户单独创建SharedPreferences文件
     *
     * @param context 上下文对象
     * @return 同步数据存储的SharePrefs实例
     */
    public static SharedPrefs getSyncPrefs(Context context) {
        // The user id is read from user preferences on every call, and with no stored id it is 0,
        // giving "res_syn0". SharedPrefs keeps one instance per name, so a different user id maps
        // to a different file.
        return SharedPrefs.getInstance(context, "res_syn" + UserSession.getImUserId(context)
                , Context.MODE_PRIVATE);
    }

    /**
     * 获取用户设置的同步版本号
     *
     * @param context 上下文对象
     * @return 用户设置的最新版本号，如果没有存储则返回-1
     */
    public static int getUserSettingVersion(Context context) {
        return getSyncPrefs(context).getInt("user_setting", -1);
    }

    /**
     * 清除特定类型资源的同步版本号
     *
     * @param type 要清除的同步类型：
     *             1-联系人，2-群组，3-用户设置，4-聊天设置，其他-无效操作
     */
    public static void clearSyncVersion(int type) {
        SharedPrefs prefs = getSyncPrefs(BaseApplication.getApplication());
        switch (type) {
            case 1: {
                // Writing -1 instead of removing the key makes the getter return the same -1 it
                // returns for a key that was never stored.
                prefs.putInt2("contacts", -1);
                break;
            }
            case 2: {
                prefs.putInt2("groups", -1);
                break;
            }
            case 3: {
                prefs.putInt2("user_setting", -1);
                break;
            }
            case 4: {
                prefs.putInt2("chat_new_setting", -1);
                break;
            }
            // Type numbers outside 1 to 4 change nothing.
            default:
                break;
        }
    }

    /**
     * 清除所有同步版本号数据
     *
     * @param context 上下文对象
     */
    public static void clearAllSyncVersions(Context context) {
        // clear3 clears asynchronously and only touches the file for the user id current at this
        // moment.
        getSyncPrefs(context).clear3();
    }
}
