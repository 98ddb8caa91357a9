/*
 * Fills the local database with a large linked set of sample data, then hands off to
 * RefreshSessionRunnable on the UI thread. It saves 1000 friends, 100 groups and 100 members of
 * the first group. It then adds one group session and one single-chat session, and 1000 messages
 * for each of those two sessions. The first friend and the first group tie the sessions, members
 * and messages together. Any exception is printed and the rest is skipped, but the UI refresh is
 * posted either way.
 */
package com.zalrolio.module.user.ui.setting;

import app.data.DaoFactory;
import app.util.TimeUtils;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;

import java.util.ArrayList;
import java.util.List;

class TestDataGenerator implements Runnable {
    final AboutUsActivity activity;

    TestDataGenerator(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override
    public void run() {
        try {
            List<Friend> nFriends = new ArrayList<>();
            for (int i = 0; i < 1000; i++) {
                Friend friend = new Friend();
                // Each id is the clock read for that item plus the loop index, so ids increase
                // within a batch. They can jump by more than one when the millisecond changes
                // between items.
                friend.setId(TimeUtils.currentTimeMillis() + i);
                friend.setNickname("name" + i);
                friend.setBeDeleted(0);
                friend.setAvatar("f6403d039885ce0b57d96be682ee90c6");
                nFriends.add(friend);
            }
            DaoFactory.getInstance().getFriendDao().saveList(nFriends);

            List<MyGroup> groups = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                MyGroup group = new MyGroup();
                group.setId(TimeUtils.currentTimeMillis() + i);
                group.setTitle("groupName" + i);
                group.setGroupHead("f6403d039885ce0b57d96be682ee90c6");
                groups.add(group);
            }
            DaoFactory.getInstance().getMyGroupDao().saveList(groups);


            // Only these two records are used below; the other 999 friends and 99 groups get no
            // sessions, members or messages.
            MyGroup group = groups.get(0);
            Friend friend = nFriends.get(0);
            List<GroupMember> groupMembers = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                GroupMember member = new GroupMember();
                if (i == 0) {//添加一个和好友相同id的群成员头像
                    member.setImid(friend.getId());
                } else {
                    // The other members get time-based ids in the same way as friends; for
                    // example, a clock of 1000 at i = 5 gives 1005.
                    member.setImid(TimeUtils.currentTimeMillis() + i);
                }
                member.setGroupId(group.getId());
                member.setAvatar("f6403d039885ce0b57d96be682ee90c6");
                member.setNickName("groupMember" + i);
                member.setRole("member");
                groupMembers.add(member);
            }
            DaoFactory.getInstance().getGroupMemberDao().saveList(groupMembers);

            ChatSession groupSession = new ChatSession();
            // The session id and IM id both equal the group id, and that is the id the group
            // messages below use as their session id.
            groupSession.setSessionId(group.getId());
            groupSession.setImId(group.getId());
            groupSession.setSessionType("GROUP");
            groupSession.setContent("群聊消息" + TimeUtils.currentTimeMillis());
            groupSession.setLastMessageTime(TimeUtils.currentTimeMillis());
            groupSession.setTitle(group.getTitle());
            DaoFactory.getInstance().getChatSessionDao().save(groupSession);

            ChatSession friendSession = new ChatSession();
            // The single-chat session is keyed by the first friend's id, matching the session id
            // of the second message loop.
            friendSession.setSessionId(friend.getId());
            friendSession.setImId(friend.getId());
            friendSession.setTitle(friend.getNickname());
            friendSession.setSessionType("SINGLE");
            friendSession.setContent("单聊消息" + TimeUtils.currentTimeMillis());
            friendSession.setLastMessageTime(TimeUtils.currentTimeMillis());
            DaoFactory.getInstance().getChatSessionDao().save(friendSession);


            List<ChatMessage> chatMessages = new ArrayList<>();
            for (int i = 0; i < 1000; i++) {
                ChatMessage chatMessage = new ChatMessage();
                // Both loops use type 0 with the first friend as sender; the first targets the
                // group session and the second the single chat. All 2000 messages are saved
                // together in one saveList call.
                chatMessage.setMsgType(0);
                chatMessage.setSessionId(group.getId());
                chatMessage.setImId(friend.getId());
                chatMessage.setContent("群聊消息内容群聊消息内容群聊消息内容群聊消息内容" +
                        "群聊消息内容群聊消息内容群聊消息内容群聊消息" +
                        "内容" + i);
                // The clock is read per message, so many of the messages can share the same
                // millisecond timestamp.
                chatMessage.setTime(TimeUtils.currentTimeMillis());
                chatMessages.add(chatMessage);
            }
            for (int i = 0; i < 1000; i++) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setMsgType(0);
                chatMessage.setSessionId(friend.getId());
                chatMessage.setImId(friend.getId());
                chatMessage.setContent("单聊消息内容单聊消息内容单聊消息内容" +
                        "单聊消息内容单聊消息内容单聊消息内容" +
                        "单聊消息内容单聊消息内容单聊消息内容" + i);
                chatMessage.setTime(TimeUtils.currentTimeMillis());
                chatMessages.add(chatMessage);
            }
            DaoFactory.getInstance().getChatMessageDao().saveList(chatMessages);
        } catch (Exception e) {
            // A failure at any step skips the remaining saves; the code does not stop the UI
            // refresh below from running.
            e.printStackTrace();
        }
        // The finish step calls activity methods, so it is posted to the UI thread rather than run
        // on this thread.
        activity.runOnUiThread(new RefreshSessionRunnable(this));

    }
}
