package com.zalrolio.common.bean;

import com.zalrolio.common.dao.bean.FriendReq;

import java.util.List;

/**
 * A list of friend requests as the server sends them: {contacts:[{req_id, im_id, nickname, avatar,
 * message, add_by, status, request_at}]}.
 */
public class RespContactReq {
    private List<ContactsBean> contacts;

    public List<ContactsBean> getContacts() {
        return contacts;
    }

    public static class ContactsBean {
        private long req_id;
        private long im_id;
        private String nickname;
        private String avatar;
        private String message;
        private String add_by;
        private String status;
        private long request_at;

        /**
         * The request as the local FriendReq row, keyed by the requester's im_id; it starts unread.
         */
        public FriendReq getFriendReq() {
            FriendReq friendReq = new FriendReq();
            friendReq.setReqId(req_id);
            friendReq.setImId(im_id);
            friendReq.setNickname(nickname);
            friendReq.setAvatarUrl(avatar);
            friendReq.setMessage(message);
            friendReq.setAddBy(add_by);
            friendReq.setStatus(status);
            friendReq.setRequestAt(request_at);
            return friendReq;
        }
    }
}
