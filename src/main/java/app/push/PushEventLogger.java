/*
 * MobPush receiver that only writes each SDK callback to the log under the tag "testPush". It
 * covers tag and alias operation results with their operation and error codes, plus received,
 * custom and opened messages. PushManager creates one in its field initializer, adds it in init
 * and removes it in unregisterReceiver.
 */
package app.push;

import android.content.Context;
import android.util.Log;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

class PushEventLogger implements MobPushReceiver {

    final PushManager owner;
    PushEventLogger(PushManager owner) {
        this.owner = owner;
    }

    //添加标签，删除标签的回调
    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
        // operation and errorCode are logged as raw integers from the push SDK; nothing here
        // interprets them.
        Log.d("testPush","onTagsCallback:"+operation+"  "+errorCode);
    }

    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        Log.d("testPush","onAliasCallback:"+alias+"  "+operation+"  "+errorCode);
    }

    // 接收平台消息推送，通知栏显示
    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        Log.d("testPush","MobPush onNotifyMessageReceive:"+mobPushNotifyMessage.toString()+"count");


    }

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
        Log.d("testPush","MobPush onCustomMessageReceive:"+mobPushCustomMessage.toString());
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        Log.d("testPush","MobPush onNotifyMessageOpenedReceive:"+mobPushNotifyMessage.toString());
    }



}
