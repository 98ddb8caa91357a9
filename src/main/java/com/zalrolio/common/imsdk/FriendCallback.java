package com.zalrolio.common.imsdk;

import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendReq;

/**
 * Listener for incoming friend requests, friend updates and requests that have been handled.
 */
public interface FriendCallback {
    void onFriendRequest(FriendReq request);

    void onFriendUpdate(Friend friend);

    void onFriendRequestHandled(FriendReq request);
}
