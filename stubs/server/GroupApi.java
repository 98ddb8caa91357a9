// Local stand-in for the app's backend: the group screens' endpoints (server-api §1.4, §1.5): a group's
// name, avatar and notice, dissolving it, leaving it, my group nickname, VIP, the robots a group takes
// from the server's robot list, and the managers' answer to a join request. Each change is pushed to
// the members as the notice the app handles.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.HttpApi.err;
import static server.HttpApi.ok;

/**
 * Answers the group requests that owns picks out, and route chooses the handler from the method
 * and path segments. The group must exist. A join-request answer checks the manager itself, and
 * every other call requires the caller to be a member. Changing the name, avatar, notice, VIP,
 * robots or a join request needs an owner or admin, and dissolving needs the owner. Most changes
 * end by pushing a notice to each member through tellMembers or notifyUser. An update, a dissolve
 * or a leave raises groupsVer for the users it affects.
 */
final class GroupApi {
    static final int MAX_NAME = 12;
    static final int MAX_NOTICE = 1500;
    final Store store;

    GroupApi(Store store) {
        this.store = store;
    }

    /** The requests this family answers (the session is already checked). */
    static boolean owns(HttpApi.Req r) {
        boolean group = "groups".equals(r.seg(0)) && r.seg(1) != null && r.seg(1).matches("\\d+");
        return r.is("GET", "robots") || group && (r.seg.size() == 2 && ("POST".equals(r.method) || "DELETE".equals(r.method))
                || r.seg.size() == 3 && ("notices".equals(r.seg(2)) || r.is("POST", "groups", "*", "vips") || r.is("GET", "groups", "*", "robots"))
                || r.seg.size() == 4 && ("robots".equals(r.seg(2)) || "members".equals(r.seg(2)) && !"GET".equals(r.method)
                || r.is("POST", "groups", "*", "join_reqs", "*")));
    }

    JSONObject route(HttpApi.Req r) {
        Store.User me = r.session.user;
        if (r.is("GET", "robots")) {
            return ok(new JSONObject().fluentPut("robots", new ArrayList<>(store.robots.values())));
        }
        Store.Group g = store.groups.get(Long.parseLong(r.seg(1)));
        if (g == null) {
            return err(-801, "群不存在");
        }
        if (r.is("POST", "groups", "*", "join_reqs", "*")) {
            return answerJoinRequest(r, me, g);
        }
        Store.Member mine = g.members.get(me.id);
        if (mine == null) {
            return err(-802, "不是群成员");
        }
        String sub = r.seg(2);
        if (sub == null) {
            return "POST".equals(r.method) ? update(r, me, mine, g) : dissolve(me, mine, g);
        }
        if ("notices".equals(sub)) {
            return "GET".equals(r.method) ? ok(new JSONObject().fluentPut("notice", new JSONObject(true).fluentPut("notice", g.notice)
                    .fluentPut("updated_at", g.noticeAt).fluentPut("modify_by", g.noticeBy))) : setNotice(r, me, mine, g);
        }
        if ("vips".equals(sub)) {
            if (!manager(mine)) {
                return err(-802, "没有权限");
            }
            g.isVip = r.body.getIntValue("open") == 1 ? 1 : 0;
            tellMembers(g, "ModifyGroup", new JSONObject().fluentPut("group_id", g.id));
            return ok();
        }
        if ("robots".equals(sub)) {
            return robots(r, mine, g);
        }
        if (!String.valueOf(me.id).equals(r.seg(3))) {
            return err(-802, "没有权限");
        }
        return "POST".equals(r.method) ? nickname(r, me, mine, g) : leave(me, mine, g);
    }

    private static boolean manager(Store.Member m) {
        return "owner".equals(m.role) || "admin".equals(m.role);
    }

    private void tellMembers(Store.Group g, String type, JSONObject data) {
        for (long id : g.members.keySet()) {
            store.notifyUser(id, store.newNotice(type, g.id, data), null);
        }
    }

    /** A new name (1 to 12 characters), avatar or notice from a manager; the members resync the group. */
    private JSONObject update(HttpApi.Req r, Store.User me, Store.Member mine, Store.Group g) {
        String name = r.body.getString("name");
        String avatar = r.body.getString("avatar");
        String notice = r.body.getString("notice");
        if (!manager(mine)) {
            return err(-802, "没有权限");
        }
        if (name != null && (name.trim().isEmpty() || name.length() > MAX_NAME)) {
            return err(-1, "群名称为1到" + MAX_NAME + "个字");
        }
        if (notice != null && notice.length() > MAX_NOTICE) {
            return err(-1, "群公告最多" + MAX_NOTICE + "个字");
        }
        if (name != null) {
            g.name = name;
        }
        if (avatar != null) {
            g.avatar = avatar;
        }
        if (notice != null) {
            g.notice = notice;
            g.noticeAt = Store.now() / 1000;
            g.noticeBy = me.id;
        }
        for (long id : g.members.keySet()) {
            store.users.get(id).groupsVer++;
        }
        tellMembers(g, "ModifyGroup", new JSONObject().fluentPut("group_id", g.id));
        return ok();
    }

    private JSONObject setNotice(HttpApi.Req r, Store.User me, Store.Member mine, Store.Group g) {
        String notice = r.body.getString("notice");
        if (!manager(mine)) {
            return err(-802, "没有权限");
        }
        if (notice == null || notice.length() > MAX_NOTICE) {
            return err(-1, "群公告最多" + MAX_NOTICE + "个字");
        }
        g.notice = notice;
        g.noticeAt = Store.now() / 1000;
        g.noticeBy = me.id;
        tellMembers(g, "GroupNotice", new JSONObject().fluentPut("group_id", g.id));
        return ok();
    }

    /** Only the owner dissolves the group; every member is told it is gone. */
    private JSONObject dissolve(Store.User me, Store.Member mine, Store.Group g) {
        if (!"owner".equals(mine.role)) {
            return err(-802, "没有权限");
        }
        for (long id : g.members.keySet()) {
            store.users.get(id).groupsVer++;
            store.notifyUser(id, store.newNotice("group_disbanded", g.id, new JSONObject().fluentPut("group_id", g.id)), null);
        }
        store.groups.remove(g.id);
        return ok();
    }

    /** A member leaves; an owner leaves only a group with nobody else in it, else hands it over first. */
    private JSONObject leave(Store.User me, Store.Member mine, Store.Group g) {
        if ("owner".equals(mine.role) && g.members.size() > 1) {
            return err(-802, "群主请先转让群");
        }
        g.members.remove(me.id);
        me.groupsVer++;
        if (g.members.isEmpty()) {
            store.groups.remove(g.id);
        }
        for (long id : g.members.keySet()) {
            JSONObject n = store.newNotice("group_remove", g.id, new JSONObject().fluentPut("group_id", g.id));
            n.getJSONObject("notice").fluentPut("member_ids", new long[]{me.id}).fluentPut("charter_member", me.id);
            store.notifyUser(id, n, null);
        }
        return ok();
    }

    private JSONObject nickname(HttpApi.Req r, Store.User me, Store.Member mine, Store.Group g) {
        String nickname = r.body.getString("group_nickname");
        if (nickname == null || nickname.length() > MAX_NAME) {
            return err(-1, "群昵称最多" + MAX_NAME + "个字");
        }
        mine.groupNickname = nickname;
        tellMembers(g, "ModifyMember", new JSONObject(true).fluentPut("group_id", g.id).fluentPut("im_id", me.id));
        return ok();
    }

    /** The group's robots; managers add them from the server's list and remove them. */
    private JSONObject robots(HttpApi.Req r, Store.Member mine, Store.Group g) {
        if ("GET".equals(r.method)) {
            JSONArray list = new JSONArray();
            for (String id : g.robots) {
                list.add(store.robots.get(id));
            }
            return ok(new JSONObject().fluentPut("robots", list));
        }
        String robot = r.seg(3);
        if (!manager(mine)) {
            return err(-802, "没有权限");
        }
        if (!store.robots.containsKey(robot)) {
            return err(-1, "机器人不存在");
        }
        if ("POST".equals(r.method)) {
            g.robots.add(robot);
        } else {
            g.robots.remove(robot);
        }
        return ok();
    }

    /**
     * A manager agrees to or rejects a waiting request (-812 once it was answered). Agreeing adds the
     * requester, whom every member is told of; the requester and the managers get the answer.
     */
    private JSONObject answerJoinRequest(HttpApi.Req r, Store.User me, Store.Group g) {
        JSONObject req = store.joinRequests.get(Long.valueOf(r.seg(3)));
        Store.Member mine = g.members.get(me.id);
        String approve = r.body.getString("approve");
        if (req == null || req.getLongValue("group_id") != g.id) {
            return err(-1, "申请不存在");
        }
        if (mine == null || !manager(mine)) {
            return err(-802, "没有权限");
        }
        if (!"agree".equals(approve) && !"reject".equals(approve)) {
            return err(-1, "unknown approve");
        }
        long requester = req.getLongValue("im_id");
        if (!"request".equals(req.getString("status")) || g.members.containsKey(requester)) {
            return err(-812, "申请已处理");
        }
        if ("agree".equals(approve) && g.members.size() >= g.maxCap) {
            return err(-813, "群成员已满");
        }
        req.put("status", approve);
        // the request waits no more: the managers' offline queues keep only its answer
        for (Store.User u : store.users.values()) {
            u.groupNoticeQ.values().removeIf(n -> "JoinGroup".equals(n.getJSONObject("notice").getString("notify_type"))
                    && n.getJSONObject("notice").getJSONObject("data").getLongValue("req_id") == req.getLongValue("id"));
        }
        if ("agree".equals(approve)) {
            store.addMember(g, requester, "member");
            for (long id : g.members.keySet()) {
                JSONObject n = store.newNotice("group_invite", g.id, new JSONObject().fluentPut("group_id", g.id));
                n.getJSONObject("notice").fluentPut("member_ids", new long[]{requester}).fluentPut("charter_member", me.id);
                store.notifyUser(id, n, null);
            }
        }
        List<Long> told = new ArrayList<>();
        told.add(requester);
        for (Store.Member m : g.members.values()) {
            if (manager(m)) {
                told.add(m.imId);
            }
        }
        JSONObject data = new JSONObject(true).fluentPut("group_id", g.id).fluentPut("req_id", req.getLongValue("id"))
                .fluentPut("update_at", Store.now() / 1000).fluentPut("request_by", requester);
        for (long id : told) {
            store.notifyUser(id, store.newNotice("agree".equals(approve) ? "AgreeJoinGroup" : "RejectJoinGroup", g.id, data),
                    store.users.get(id).groupNoticeQ);
        }
        return ok();
    }
}
