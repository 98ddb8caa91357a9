/*
 * Nine constants that name the user settings a caller can pick between.
 */
package com.zalrolio.module.user.bean;

/**
 * 用户设置
 */
public enum  UserSettingType {
    MSG_NOTIFY,MSG_NOTIFY_DETAI,NOTIFY_VOICE,NOTIFY_SHAKE,
    ADD_FRIEND_VERIFICATION,FIND_FROM_PHONE,FIND_FROM_ID,FIND_FROM_CARD,
    CHAT_SIZE;
}
