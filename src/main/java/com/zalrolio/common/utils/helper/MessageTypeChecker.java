/*
 * Singleton that classifies integer message types by checking whether they appear in fixed arrays,
 * using AppUtils.containsInt for every lookup.
 */
package com.zalrolio.common.utils.helper;

import app.util.AppUtils;

public class MessageTypeChecker {

    /** 单聊消息类型 */
    int[] singleTypes = new int[] {0, 2, 4, 7, 9, 11, 15};

    /** 群聊消息类型 */
    int[] groupTypes = new int[] {1, 3, 5, 8, 10, 12, 14};

    /** 系统消息类型 */
    int[] systemTypes = new int[] {19, 20, 21, 22};

    /** 允许的消息类型 */
    int[] allowedTypes = new int[] {1, 3, 5, 8, 10, 12, 14, 20, 22};

    private MessageTypeChecker() {}

    /**
     * The holder class creates the instance on the first getInstance call, and JVM class
     * initialization makes that happen only once.
     */
    private static class InstanceHolder {
        private static final MessageTypeChecker instance = new MessageTypeChecker();
    }

    public static MessageTypeChecker getInstance() {
        return MessageTypeChecker.InstanceHolder.instance;
    }

    /** 是否是单聊类型消息 */
    public boolean isSingleType(String chatType, int type) {
        return "SINGLE".equals(chatType) && AppUtils.containsInt(type, singleTypes);
    }

    /** SINGLE 会话中是否是 groupTypes 中的消息类型 */
    public boolean isGroupType(String chatType, int type) {
        // Requires chatType "SINGLE", as isSingleType does, but checks the type against
        // groupTypes.
        return "SINGLE".equals(chatType) && AppUtils.containsInt(type, groupTypes);
    }

    /** 是否是允许的消息类型 */
    public boolean isAllowedType(int type) {
        // allowedTypes holds all of groupTypes plus 20 and 22.
        return AppUtils.containsInt(type, allowedTypes);
    }

    /** 是否是系统消息 */
    public boolean isSystemType(int type) {
        return AppUtils.containsInt(type, systemTypes);
    }

}
