/*
 * Static helpers over the local greenDAO tables for group members, groups and chat messages: LIKE
 * searches on escaped input, role and membership checks for the logged-in user, list and count
 * queries that skip rows whose status is "del", and group cleanup. Most member queries filter on
 * groupId, imid, role and status. Checks such as isSpeakingForbidden, canAddFriend and
 * getDisplayName start from getGroupMember and then read the group row or friend data. Write paths
 * update MyGroup rows (member hash, remark1) or delete a dissolved group's rows and then post
 * EventBus events. UI helpers build combined avatars, open user detail pages and launch an image
 * previewer.
 */
package com.zalrolio.common.utils.helper;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.Md5Utils;
import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util.UserSession;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.dao.bean.MyGroupDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class GroupMemberHelper {
    //查询单聊单条、群聊米群单条聊天记录
    public static List<ChatMessage> searchSessionMessages(String content, long sessionId){
        // The input goes through escapeLike before being wrapped in % wildcards, to match the
        // query's escape '/' clause. The search matches text anywhere in content, only for msgType
        // 0 or 1 within the given session.
        content = StringUtils.escapeLike(content);
        List<ChatMessage> chatMessages = DaoFactory.getInstance().getChatMessageDao()
                .queryRaw("where content like ? escape '/' and sessionId = ? and msgType in (0, 1) "
                        , new String[]{"%"+content+"%" , String.valueOf(sessionId)});
        return chatMessages;
    }

    //查询群单条
    public static List<MyGroup> searchGroupsByTitle(String title){
        // Matches titles containing the text, but only in groups whose remark1 is 0.
        // resetGroupRemarks sets remark1 to 1 on every group, which removes them all from this
        // search.
        title = StringUtils.escapeLike(title);
        List<MyGroup> groups = DaoFactory.getInstance().getMyGroupDao()
                .queryRaw("where title like ? escape '/' and remark1 = ? "
                        , new String[]{"%"+title+"%" , "0"});
        return groups;
    }

    //查询文本消息
    public static List<ChatMessage> searchTextMessages(String content){
        content = StringUtils.escapeLike(content);
        // Searches every session at once, but only rows with a non-null sessionId and msgType 0 or
        // 1.
        List<ChatMessage> msgs = DaoFactory.getInstance().getChatMessageDao()
                .queryRaw("where content like ? escape '/' and  msgType in (0, 1) and sessionId IS NOT NULL"
                        , new String[]{"%"+content+"%"});
        return msgs;
    }

    //查询图片消息
    public static List<ChatMessage> searchImageMessages(String imageUrl){
        imageUrl = StringUtils.escapeLike(imageUrl);
        // Matches on the imageUrl column rather than content, for msgType 7 or 8 only.
        List<ChatMessage> msgs = DaoFactory.getInstance().getChatMessageDao()
                .queryRaw("where imageUrl like ? escape '/' and  msgType in (7, 8) "
                        , new String[]{"%"+imageUrl+"%"});
        return msgs;
    }

    //查询群成员
    public static List<GroupMember> searchGroupMembers(String memberName){
        memberName = StringUtils.escapeLike(memberName);
        // Searches across all groups. Either memo or nickName may contain the text, and status
        // must equal "nor", which is narrower than the notEq "del" filter used elsewhere. The
        // limit is passed as a bound string and caps the results at 10 rows.
        List<GroupMember> members = DaoFactory.getInstance().getGroupMemberDao()
                .queryRaw("where (memo like ? escape '/' or nickName like ? escape '/') and status = ? limit ?"
                        , new String[]{"%"+memberName+"%" , "%"+memberName+"%" , "nor", "10"});
        return members;
    }

    public static List<GroupMember> searchMembersInGroup(long groupId, String name) {
        name = StringUtils.escapeLike(name);
        // Uses the same memo/nickName match as searchGroupMembers, scoped to one group and with no
        // row limit.
        return DaoFactory.getInstance().getGroupMemberDao().queryRaw(
                "where (memo like ? escape '/' or nickName like ? escape '/') and groupId = ? and status = ?"
                , new String[]{"%"+name+"%" , "%"+name+"%", String.valueOf(groupId), "nor"});
    }
    //查询群信息--在否
    public static boolean isMemberRemoved(long groupId, Context context) {
        // unique() throws if more than one row matches this user and group. A missing row and a
        // "del" status both count as removed. Unlike the helpers below, the query itself does not
        // exclude "del" rows.
        GroupMember groupMember = DaoFactory.getInstance().getGroupMemberDao().queryBuilder().where(
                GroupMemberDao.Properties.Imid.eq(UserSession.getImId(context)),
                GroupMemberDao.Properties.GroupId.eq(groupId)
        ).unique();
        if(groupMember == null || groupMember.getStatus().equals("del")){
            return true;
        }
        return false;
    }
    //查询群成员信息--是否是群主或管理员
    public static boolean isOwnerOrAdmin(long groupId, Context context) {
        // True when the current user has a non-deleted row in the group whose role is owner or
        // admin. All four conditions are applied in SQL, so any single matching row is enough.
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Imid.eq(UserSession.getImUserId(context)),
                        GroupMemberDao.Properties.Role.in("owner", "admin"),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        if(queryBuilder1.list().size() > 0){
            return true;
        }
        return false;
    }

    public static boolean isOwner(long groupId, Context context) {
        // Runs the same query as isOwnerOrAdmin, with the role narrowed to owner.
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Imid.eq(UserSession.getImUserId(context)),
                        GroupMemberDao.Properties.Role.eq("owner"),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        if(queryBuilder1.list().size() > 0){
            return true;
        }
        return false;
    }

    public static boolean isAdmin(long groupId, Context context) {
        // Runs the same query as isOwnerOrAdmin, with the role narrowed to admin.
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Imid.eq(UserSession.getImUserId(context)),
                        GroupMemberDao.Properties.Role.eq("admin"),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        if(queryBuilder1.list().size() > 0){
            return true;
        }
        return false;
    }

    /**
     * 检测群成员是否被禁言
     * @param groupId
     */
    public static boolean isSpeakingForbidden(long groupId, Context context) {
        // The checks run in this order. No active membership means forbidden. The owner is exempt
        // from both mute checks. A group-wide mute (noSpeaking == 1) blocks everyone except owners
        // and admins. Otherwise the member's own noSpeaking is read as a mute-until time in
        // seconds, where 0 means not muted.
        GroupMember groupMember = GroupMemberHelper.getGroupMember(groupId, UserSession.getImUserId(context));
        if(groupMember == null){
            return true;
        }
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load(groupId);
        if (isOwner(groupId, BaseApplication.getApplication())) {
            return false;
        }
        if (group.getNoSpeaking() == 1 && !isOwnerOrAdmin(groupId, BaseApplication.getApplication())) {
            return true;
        }
        if (groupMember.getNoSpeaking() == 0) {//个人未被禁言
            return false;
        }
        long currentTime = TimeUtils.currentTimeMillis();
        // Seconds are converted to milliseconds so they compare with
        // TimeUtils.currentTimeMillis(). For example, noSpeaking 5000 becomes 5,000,000 ms, and
        // the user stays muted while the current time is below that.
        long noSpeakingTime = groupMember.getNoSpeaking() * 1000;//时间戳
        return currentTime >= noSpeakingTime ? false : true;
    }

    //查询群成员信息--取单个管理员(群主)信息
    public static GroupMember getMemberByRole(long groupId, String role) {
        // unique() throws if several non-deleted members share the role, so this fits a role held
        // by a single member. listMembersByRole returns every holder instead.
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Role.eq(role),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );

        return queryBuilder1.unique();
    }
    //查询当前登录用户在群中的成员信息
    public static GroupMember getSelfMember(long groupId) {
        // A group id of 0 returns null without running any query.
        if (groupId == 0L) {
            return null;
        }
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Imid.eq(UserSession.getImUserId(BaseApplication.getApplication())),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        return queryBuilder.unique();
    }
    //查询是否是群成员
    public static GroupMember getGroupMember(long groupId, long imUserId) {
        // Returns the non-deleted row for this user in this group, or null if there is none.
        // isSpeakingForbidden and getDisplayName treat null as not, or no longer, a member.
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Imid.eq(imUserId),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        GroupMember groupMember = queryBuilder.unique();
        return groupMember;
    }
    //查询是否是群成员
    public static GroupMember findGroupMember(long groupId, long imUserId) {
        // Runs the same query, and returns the same result, as getGroupMember.
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Imid.eq(imUserId),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        return queryBuilder.unique();
    }

    //查询群成员的管理员和群成员(不包括群主)
    public static List<GroupMember> listAdminsAndMembers(long groupId) {
        // Leaves out the owner by listing only the admin and member roles, so rows with any other
        // role value are also left out.
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Role.in("admin", "member"),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        return queryBuilder1.list();
    }


    //查询群成员的群主和管理员
    public static List<GroupMember> listOwnersAndAdmins(long groupId) {
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Role.in("owner", "admin"),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        return queryBuilder1.list();
    }

    //查询多个管理员(群主)信息--role
    public static List<GroupMember> listMembersByRole(long groupId, String role) {
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Role.eq(role),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        return queryBuilder1.list();
    }

    //查询群下全部成员(除del外)
    public static List<GroupMember> listActiveMembers(long groupId) {
        // Returns every non-deleted row in the group, whatever its role. refreshMemberHash and
        // showGroupCombinedAvatar build on this list.
        QueryBuilder<GroupMember> queryBuilder1 = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder1.where(
                queryBuilder1.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        return queryBuilder1.list();
    }

    //查询群下全部成员(包括del)
    public static List<GroupMember> listMembersByGroup(long groupId) {
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        // Has no status filter, so rows that markMembersDeleted marked "del" are still returned.
        queryBuilder.where(GroupMemberDao.Properties.GroupId.eq(groupId));
        return queryBuilder.list();
    }

    //查询可用的群
    public static List<GroupMember> listMembersByImid(long imUserId) {
        // Returns every non-deleted membership row of one user, across all groups.
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(
                        GroupMemberDao.Properties.Imid.eq(imUserId),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        return queryBuilder.list();
    }

    //查询群成员(除del外)并按照role(owner=>admin=>member=>'')排序
    public static List<GroupMember> listSortedMembers(long groupId) {
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        List<GroupMember> groupMembers = queryBuilder.list();

        // Sorts the fetched list in memory with sortByRole after the query has run.
        sortByRole(groupMembers);
        return groupMembers;
    }
    //查询群成员数量
    public static int countActiveMembers(long groupId) {
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );
        // Counts by loading the full list and taking its size.
        return queryBuilder.list().size();
    }
    //查询管理员数量
    public static int countAdmins(long groupId) {
        QueryBuilder<GroupMember> queryBuilder = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(
                        GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Role.eq("admin"),
                        GroupMemberDao.Properties.Status.notEq("del")
                )
        );

        return queryBuilder.list().size();
    }
    //查询群
    public static List<MyGroup> listNonDefaultGroups() {
        QueryBuilder<MyGroup> queryBuilder = DaoFactory.getInstance().getMyGroupDao().queryBuilder();
        // Keeps the groups whose remark1 is not 1, which is the value resetGroupRemarks writes.
        queryBuilder.where(
                MyGroupDao.Properties.Remark1.notEq(1)
        );
        return queryBuilder.list();
    }



    //判断是不是管理员
    public static boolean isManager(GroupMember member) {
        // A null role counts as not a manager, because the literal is the receiver of equals.
        return "owner".equals(member.getRole()) || "admin".equals(member.getRole());
    }
    //群员刷新
    public static void refreshMemberHash(long groupId) {
        // Recomputes memberHash as the MD5 of the sorted, concatenated imids of the non-deleted
        // members and writes it back to the group row. The MyGroup row must exist locally, because
        // the result of load() is used directly.
        List<GroupMember> activeGroupMembers = listActiveMembers(groupId);
        List<Long> imUserIds = new ArrayList<>();
        for (int i = 0; i < activeGroupMembers.size(); i++) {
            imUserIds.add(activeGroupMembers.get(i).getImid());
        }

        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load(groupId);
        group.setMemberHash(Md5Utils.md5(buildMemberHash(imUserIds)));
        DaoFactory.getInstance().getMyGroupDao().update(group);
    }

    // 标记 GroupMember 为删除状态
    public static void markMembersDeleted(long groupId) {
        // Soft delete: every row of the group, whatever its status, is set to "del" and written
        // back in one updateAll. The notEq "del" queries then stop returning these rows, but
        // listMembersByGroup still returns them.
        List<GroupMember> groupMemberDaoList = DaoFactory.getInstance().getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).list();
        if (groupMemberDaoList != null && groupMemberDaoList.size() > 0) {
            for (GroupMember groupMember : groupMemberDaoList) {
                groupMember.setStatus("del");
            }
            DaoFactory.getInstance().getGroupMemberDao().updateAll(groupMemberDaoList);
        }
    }

    // 删除解散群前关联数据
    public static void dissolveGroup(long groupId) {
        //删除群数据表记录
        DaoFactory.getInstance().getMyGroupDao().deleteByKey2(groupId);
        //删除群成员数据表记录
        List<GroupMember> groupMembers = DaoFactory.getInstance().getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).list();
        // Member rows and messages are loaded first and then deleted as entities. Messages are
        // matched on a sessionId equal to the group id, the same key used below to delete the chat
        // session.
        DaoFactory.getInstance().getGroupMemberDao().deleteAll3(groupMembers);
        //删除交谈消息
        List<ChatMessage> chatMessages = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.SessionId.eq(groupId)).list();
        DaoFactory.getInstance().getChatMessageDao().deleteAll3(chatMessages);
        //删除聊天
        DaoFactory.getInstance().getChatSessionDao().deleteByKey2(groupId);
        // The events are posted after all the deletions, so any listener that reads the database
        // sees the rows already gone.
        EventBusUtils.postEvent(new Event("EVENT_CLEAR_CHAT"));
        EventBusUtils.postEvent(new Event("EVENT_GROUP_QUIT"));
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MANAGER_UPDATE"));
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        EventBusUtils.postEvent(new Event("EVENT_GROUP_LIST_UPDATE"));
    }
    /**
     * 将所有群的 remark1 置为 1
     */
    public static void resetGroupRemarks() {
        // Loads every group with no filter. Afterwards listNonDefaultGroups and
        // searchGroupsByTitle match no group until remark1 changes again.
        List<MyGroup> queryBuilder2 = DaoFactory.getInstance().getMyGroupDao().queryBuilder().list();
        for (MyGroup group : queryBuilder2) {
            group.setRemark1(1);
        }
        DaoFactory.getInstance().getMyGroupDao().updateAll(queryBuilder2);
    }

    /**
     * Copies the ids into a Long array and sorts it, so the hash does not depend on query order.
     * Ids are appended with no separator; for example, [12, 3] sorts to [3, 12] and yields "312".
     */
    private static String buildMemberHash(List<Long> imUserIds) {
        Long[] userId = new Long[imUserIds.size()];
        for (int i = 0; i < imUserIds.size(); i++) {
            userId[i] = imUserIds.get(i);
        }

        Arrays.sort(userId);

        StringBuilder sb = new StringBuilder();
        for (Long u : userId) {
            sb.append(u);
        }

        return sb.toString();
    }

    /**
     * 返回群头像
     * @param members
     * @return
     */
    public static String[] getAvatarUrls(List<GroupMember> members, Context context) {
        // Takes at most the first four members in list order and prefixes each avatar with the app
        // files directory. For example, 6 members give 4 paths, 2 members give 2, and an empty
        // list gives an empty array.
        ArrayList<String> list = new ArrayList<>();
        int size = 4;
        if(members.size() > 4){
            size = 4;
        }else{
            size = members.size();
        }
        for (int i = 0; i < size; i++) {
            list.add(AppUtils.getFilesDirPath() + members.get(i).getAvatar());
        }
        String[] urls = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            urls[i] = list.get(i);
        }
        return urls;
    }
    public static void openUserDetail(long groupId, long imUserId, Context context) {
        // Picks a destination. The caller's own id opens their own user detail page. Otherwise, if
        // canAddFriend allows it, the contact page gets both userId and groupId. Failing that, an
        // existing friend opens the contact page with userId only. Anyone else gets no navigation.
        if (UserSession.getImUserId(BaseApplication.getApplication()).equals(imUserId)) {
            Navigator.navigate("/user/UserDetailActivity");
        } else if (canAddFriend(groupId, imUserId, context)) {
            Map<String, Object> data = new HashMap<>();
            data.put("userId", imUserId);
            data.put("groupId", groupId);
            Navigator.navigateWithParams("/contact/ContactDetail", data);
        } else if(FriendHelper.isFriend(imUserId)){
            Map<String, Object> data = new HashMap<>();
            data.put("userId", imUserId);
            Navigator.navigateWithParams("/contact/ContactDetail", data);
        }
    }
    public static void showCombinedAvatar(List<GroupMember> members,
                                          Context context, ImageView view, int width) {
        // Combines up to four avatar URLs at the requested width with a gap of 1. The finished
        // bitmap reaches the ImageView through ImageViewBitmapCallback.
        String[] urls = getAvatarUrls(members, context);
        com.othershe.combinebitmap.helper.Builder combineBitmapTools =
                com.othershe.combinebitmap.CombineBitmap.init(context);
        com.othershe.combinebitmap.layout.WechatLayoutManager layoutManager =
                new com.othershe.combinebitmap.layout.WechatLayoutManager();
        combineBitmapTools.setLayoutManager(layoutManager);
        combineBitmapTools.setSize(width);
        combineBitmapTools.setGap(1);
        combineBitmapTools.setUrls(urls);
        combineBitmapTools.setOnProgressListener(new ImageViewBitmapCallback(view));
        combineBitmapTools.build();
    }
    /**
     * 显示群组头像
     * @param context
     * @param groupId
     * @param view
     * @param width
     */
    public static void showGroupCombinedAvatar(long groupId, Context context,
                                               ImageView view, int width) {
        List<GroupMember> members = GroupMemberHelper.listActiveMembers(groupId);
        GroupMemberHelper.showCombinedAvatar(members, context, view, width);
    }

    //获取好友名称(优先备注)
    public static String getFriendName(Friend friend) {
        // The memo is used when it is non-empty; otherwise the nickname is used.
        return StringUtils.isEmpty(friend.getMemo())
                ? friend.getNickname()
                : friend.getMemo();
    }

    //memo 为空时返回 nickname
    public static String firstNonEmpty(String memo, String nickname) {
        return StringUtils.isEmpty(memo)
                ? nickname
                : memo;
    }
    public static boolean canAddFriend(long groupId, long imUserId, Context context) {
        // True when the group allows adding friends (canAddFriend == 1), or when either the
        // current user or the target holds the admin or owner role. Both member rows come from
        // getGroupMember and are dereferenced, so both users must be active members, and the group
        // row must exist.
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load(groupId);
        GroupMember groupMember1 = GroupMemberHelper.getGroupMember(groupId, UserSession.getImUserId(context));
        GroupMember groupMember2 = GroupMemberHelper.getGroupMember(groupId, imUserId);
        return group.getCanAddFriend() == 1
                || "admin".equals(groupMember1.getRole())
                || "owner".equals(groupMember1.getRole())
                || "admin".equals(groupMember2.getRole())
                || "owner".equals(groupMember2.getRole());
    }

    public static String getDisplayName(long groupId, long imId) {
        // Returns null for a removed member. The friend's showName is used only when the member is
        // an active friend with a non-empty memo; otherwise the member's own showName is returned.
        GroupMember groupMember = getGroupMember(groupId, imId);
        if (groupMember == null) {//该成员已被移出群聊
            return null;
        }
        Friend friend = FriendHelper.findActiveFriend(groupMember.getImid());
        if (friend == null) {
            return groupMember.getShowName();
        }else if (StringUtils.isEmpty(friend.getMemo())){
            return groupMember.getShowName();
        } else {
            return friend.getShowName();
        }
    }
    //role排序
    public static int roleRank(String role) {
        // The rank is the index in this array: owner 0, admin 1, member 2, empty string 3. Any
        // other value, including null, gets 4 and so ranks last.
        String[] roles = new String[] { "owner", "admin", "member", "" };
        for (int i = 0; i < roles.length; i++) {
            if (roles[i].equals(role)) {
                return i;
            }
        }
        return roles.length;
    }
    public static void sortByRole(List<GroupMember> groupMembers) {
        // Sorts in place with RoleComparator, so the caller's list is reordered.
        Collections.sort(groupMembers, new RoleComparator());
    }

    //查询群聊天信息
    public static List<ChatMessage> listChatRecords(long loginId, long groupId) {
        Log.d("test789", "getGroupMRecord------imId:"+loginId+"----groupId:"+groupId);
        // Returns messages of msgType 0 or 1 stored under the given imId in this group's session,
        // newest first by time.
        QueryBuilder queryBuilder = DaoFactory.getInstance().getChatMessageDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(ChatMessageDao.Properties.ImId.eq(loginId),
                        ChatMessageDao.Properties.MsgType.in(
                                Integer.valueOf(1),
                                Integer.valueOf(0)
                        ),
                        ChatMessageDao.Properties.SessionId.eq(groupId)
                )
        ).orderDesc(ChatMessageDao.Properties.Time);
        Log.d("test789", "getGroupMRecord--------------------------------"+queryBuilder.list().size());
        return queryBuilder.list();
    }

    /**
     * Makes the same choice as getDisplayName, starting from a GroupMember that is already loaded.
     */
    public static String getMemberName(GroupMember groupMember) {
        if (groupMember == null) {//该成员已被移出群聊
            return null;
        }
        Friend friend = FriendHelper.findActiveFriend(groupMember.getImid());
        if (friend == null) {
            return groupMember.getShowName();
        }else if (StringUtils.isEmpty(friend.getMemo())){
            return groupMember.getShowName();
        }else {
            return friend.getShowName();
        }
    }
    public static void previewImages(Context context, ChatMessage message) {
        // Collects every msgType 2 or 3 message in the same session, in query order, and opens the
        // previewer on the tapped message.
        List<String> allImageLocal = new ArrayList<>();
        int currentIndex = 0;
        QueryBuilder<ChatMessage> queryBuilder = DaoFactory.getInstance().getChatMessageDao().queryBuilder();
        queryBuilder.where(
                queryBuilder.and(ChatMessageDao.Properties.SessionId.eq(message.getSessionId()),
                        ChatMessageDao.Properties.MsgType.in(Integer.valueOf(2), Integer.valueOf(3))
                )
        );
        List<ChatMessage> imageMessage = queryBuilder.list();
        if (imageMessage.size() == 0) {
            return;
        }

        // 优先使用本地图片路径, 没有则使用 content
        String imageLocal;
        // Each message contributes imageLocal if set, else content, and is skipped if both are
        // empty. currentIndex counts only the kept entries; for example, if the first of three
        // images has no path and the third was tapped, the index is 1. If the tapped message is
        // not found, the index stays 0.
        for (int i = 0; i < imageMessage.size(); i++) {
            if (!StringUtils.isEmpty(imageMessage.get(i).getImageLocal())) {
                imageLocal = imageMessage.get(i).getImageLocal();
            } else if (!StringUtils.isEmpty(imageMessage.get(i).getContent())) {
                imageLocal = imageMessage.get(i).getContent();
            } else {
                continue;
            }
            allImageLocal.add(imageLocal);
            if (message.getId().equals(imageMessage.get(i).getId())) {//当前消息id=此次的id
                currentIndex = allImageLocal.size() - 1;
            }
        }
        // Nothing is shown when every image message lacks both fields.
        if (allImageLocal.size() == 0) {
            return;
        }

        // The download and close buttons are hidden, click-to-close is off and drag-to-close is
        // on. A long press on an image goes to ImageLongClickListener, which gets the full path
        // list.
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(context);
        imagePreview.setIndex(currentIndex);
        imagePreview.setImageList(allImageLocal);
        imagePreview.setShowDownButton(false);
        imagePreview.setShowCloseButton(false);
        imagePreview.setEnableDragClose(true);
        imagePreview.setEnableClickClose(false);
        imagePreview.setBigImageLongClickListener(new ImageLongClickListener(context, allImageLocal));
        imagePreview.start();
    }
}
