/*
 * Keeps per-message ack flags and the last message time in the private "chat_ack" prefs through
 * the SharedPrefs wrapper. Each message's key is its time as decimal text, so sending and acking
 * must pass the same ackId.
 */
package app.util;

import android.content.Context;

/**
 * 消息回执状态：发送时按消息时间登记为待确认(1)，收到服务端 ack 后清除
 */
public class ChatAckPrefs {

    private static SharedPrefs getPrefs(Context ctx) {
        return SharedPrefs.getInstance(ctx, "chat_ack", Context.MODE_PRIVATE);
    }

    public static void setChatAckLevel(Context ctx, long ackId) {
        getPrefs(ctx).putInt2(String.valueOf(ackId), 1);
    }

    public static void markChatAck(Context ctx, long ackId) {
        getPrefs(ctx).remove2(String.valueOf(ackId));
    }

    /**
     * 1 while the message sent at ackId still waits for its ack, 0 otherwise.
     */
    public static int getChatAck(Context ctx, long ackId) {
        return getPrefs(ctx).getInt(String.valueOf(ackId), 0);
    }

    public static void saveLastMsgTime(Context ctx, long time) {
        // Its key is not a number, so it cannot clash with the per-message ack keys in the same
        // file.
        getPrefs(ctx).putLong2("last_msg_time", time);
    }
}
