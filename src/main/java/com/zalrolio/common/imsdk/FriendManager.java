/*
 * Singleton that passes friend events on to a single FriendCallback: a new friend request, a
 * handled request, and a friend update.
 */
package com.zalrolio.common.imsdk;

import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendReq;

/**
 * <p>
 * 联系人管理类
 */
public class FriendManager {

    private static FriendManager instance;

    public static FriendManager getInstance() {
        if (instance == null) {
            synchronized (FriendManager.class) {
                if (instance == null) {
                    instance = new FriendManager();
                }
            }
        }
        return instance;
    }

    /**
     * This is the only receiver of events; while it is null, each of the three methods below does
     * nothing.
     */
    private FriendCallback listener;

    public void removeFriendReq(FriendReq friend) {
        if (listener != null) {
            listener.onFriendRequestHandled(friend);
        }
    }

    public void addFriendReq(FriendReq friend) {
        if (listener != null) {
            listener.onFriendRequest(friend);
        }
    }

    public void addFriend(Friend friend) {
        if (listener != null) {
            listener.onFriendUpdate(friend);
        }
    }
}
