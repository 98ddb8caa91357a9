/*
 * Singleton wrapper around MobPush. init starts the SDK, turns on badges and registers a
 * PushEventLogger, and setAlias and deleteAlias bind or drop the device alias. handleNotifyIntent
 * runs when a notification launches the app: it clears the badge and all notifications, then looks
 * for a "msg" notify message in the intent extras. From that message's "data" JSON it takes
 * sender_id and opens the chat screen for that friend, loaded from the local DAO.
 */
package app.push;

import app.data.DaoFactory;
import app.util.Navigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalrolio.common.dao.bean.Friend;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.yuyh.library.imgsel.utils.d;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushManager {
    /**
     * A single receiver instance per manager, so unregisterReceiver removes exactly the object
     * that init added.
     */
    MobPushReceiver receiver = new PushEventLogger(this);
    public static PushManager getInstance() {
        return PushManager.SingletonHolder.INSTANCE;
    }
    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization guarantees that only one is made.
     */
    private static class SingletonHolder {
        private static final PushManager INSTANCE = new PushManager();
    }

    public void init(Context app){
        MobSDK.init(app);
        MobPush.setShowBadge(true);
        MobPush.addPushReceiver(receiver);
    }

    public void unregisterReceiver() {
        MobPush.removePushReceiver(receiver);
    }

   private PushManager(){

    }

    public void setAlias(String alias){

        MobPush.setAlias(alias);
    }

    public void deleteAlias(){
        MobPush.deleteAlias();
    }

    public void handleNotifyIntent(Intent intent) {
        d.b("intent" + intent.getExtras());
        //清除角标和通知栏消息
        MobPush.setBadgeCounts(0);
        MobPush.clearAllNotification();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Every extra key is visited, but only "msg" is acted on.
                for (String key : bundle.keySet()) {
                    if (key.equals("msg")) {
                        // The cast requires "msg" to hold a MobPushNotifyMessage; any other type
                        // throws ClassCastException here, outside the try below.
                        MobPushNotifyMessage switchActivity = (MobPushNotifyMessage)bundle.get("msg");
                        HashMap<String,String> map = switchActivity.getExtrasMap();
                        d.b("keymsg" + map);
                        if (map != null){
                            openChatFromSender(map);
                        }
                    }
                }
            }
        }
    }

    private void openChatFromSender(HashMap<String,String> map) {
        try {
            // Expects "data" to be a JSON string such as {"sender_id":42}, which loads friend 42.
            // Any exception from missing data, bad JSON or the lookup is swallowed, and no screen
            // opens.
            JSONObject jsonObject = new JSONObject(map.get("data"));
            long sender_id = jsonObject.getLong("sender_id");
            d.b("sender_id" + sender_id);

            // A sender_id of 0 is treated as "no sender" and skips navigation.
            if (sender_id != 0) {
                Friend friend = DaoFactory.getInstance().getFriendDao().load(sender_id);

                Map<String, Object> paramMap = new HashMap<>();
                // The chat route takes the friend's id as imId, the avatar as head and the
                // nickname as title.
                paramMap.put("imId", friend.getId());
                paramMap.put("head", friend.getAvatar());
                paramMap.put("title", friend.getNickname());
                Navigator.navigateWithParams("/chat/chatDETAIL", paramMap);
            }
        } catch (Exception e) {

        }
    }


}
