// Local stand-in for the app's backend: the contact and group-membership endpoints of the contacts
// screens (server-api §1.3, §1.4): search by phone or ID, remarks, blacklist, a group's members,
// roles, mutes and settings, join requests and the public groups.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.HttpApi.err;
import static server.HttpApi.ok;

/**
 * Answers the contact and group-membership requests against the shared Store, reading and changing
 * its users, groups, members and join requests in place. owns decides whether a request belongs
 * here, and route splits requests by their first segment. For group paths it loads the group and
 * checks membership before the member-only actions. Each handler returns an ok or err body; null
 * means no branch matched the path or method, or an ID segment did not parse. Changes may bump
 * users' contactsVer or groupsVer and send notices through Store.notifyUser.
 */
final class ContactApi {
    /**
     * Compared with the number of admins after the request is applied; the owner is not counted.
     */
    static final int MAX_ADMINS = 5;
    final Store store;

    ContactApi(Store store) {
        this.store = store;
    }

    /** The requests this family answers (the session is already checked). */
    static boolean owns(HttpApi.Req r) {
        // Some tests here check only segment names and their count, not the method, so route still
        // meets wrong methods and answers them with null or an error body.
        return r.is("GET", "user", "phone", "*") || r.is("GET", "user", "account", "*") || "blacklist".equals(r.seg(2)) && "users".equals(r.seg(0))
                || r.is("PATCH", "users", "*", "contacts", "*") || r.is("GET", "discover", "public_groups")
                || r.is("DELETE", "groups", "*", "members") || r.is("GET", "groups", "*", "members", "*") || "groups".equals(r.seg(0)) && "roles".equals(r.seg(2)) && r.seg.size() == 3
                || "groups".equals(r.seg(0)) && "members".equals(r.seg(2)) && "settings".equals(r.seg(4)) && r.seg.size() == 5
                || "groups".equals(r.seg(0)) && "settings".equals(r.seg(2)) && r.seg.size() == 3
                || r.is("POST", "groups", "*", "join_reqs") || r.is("GET", "groups", "*", "join_reqs", "*");
    }

    JSONObject route(HttpApi.Req r) {
        Store.User me = r.session.user;
        if ("user".equals(r.seg(0))) {
            return search(me, r.seg(1), r.seg(2));
        }
        if ("discover".equals(r.seg(0))) {
            // limit defaults to 20; a value that does not parse throws NumberFormatException out
            // of route.
            return publicGroups(me, r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : 20);
        }
        if ("users".equals(r.seg(0))) {
            // Remarks and the blacklist act only on the caller's own account: the path ID must
            // equal the session user's id as text.
            if (!String.valueOf(me.id).equals(r.seg(1))) {
                return err(-1, "not your account");
            }
            return "blacklist".equals(r.seg(2)) ? blacklist(r, me) : remark(r, me);
        }
        Store.Group g;
        // A missing or non-numeric group ID gives null, meaning no route, rather than an error
        // body.
        try {
            g = store.groups.get(Long.parseLong(r.seg(1)));
        } catch (RuntimeException e) {
            return null;
        }
        if (g == null) {
            return err(-801, "群不存在");
        }
        String sub = r.seg(2);
        // Join requests and group-wide settings are handled before the membership check, because
        // non-members may apply to join and may read the settings.
        if ("join_reqs".equals(sub)) {
            return joinRequest(r, me, g);
        }
        if ("settings".equals(sub) && r.seg.size() == 3) {
            return groupSettings(r, me, g);
        }
        Store.Member mine = g.members.get(me.id);
        if (mine == null) {
            return err(-802, "不是群成员");
        }
        if (r.is("DELETE", "groups", "*", "members")) {
            return removeMembers(r, me, mine, g);
        }
        if (r.is("POST", "groups", "*", "roles")) {
            return setRoles(r, me, mine, g);
        }
        if (r.is("GET", "groups", "*", "roles")) {
            return roles(g);
        }
        // The target in members/{id} must be a member; the three exact paths below choose between
        // the profile, a settings read and a mute.
        if ("members".equals(sub) && r.seg.size() >= 4) {
            Store.Member target;
            try {
                target = g.members.get(Long.parseLong(r.seg(3)));
            } catch (RuntimeException e) {
                return null;
            }
            if (target == null) {
                return err(-804, "该用户不是群成员");
            }
            if (r.is("GET", "groups", "*", "members", "*")) {
                JSONObject member = store.userJson(store.users.get(target.imId));
                member.putAll(store.memberJson(g, target));
                // join_at is joinAt divided by 1000, the same millisecond-to-second step used for
                // no_speaking.
                return ok(member.fluentPut("join_at", target.joinAt / 1000));
            }
            if (r.is("GET", "groups", "*", "members", "*", "settings")) {
                // An expired mute reads as 0; an active one gives its end time in seconds.
                return ok(new JSONObject().fluentPut("setting", new JSONObject(true).fluentPut("im_id", target.imId)
                        .fluentPut("no_speaking", target.noSpeaking > Store.now() ? target.noSpeaking / 1000 : 0)));
            }
            if (r.is("POST", "groups", "*", "members", "*", "settings")) {
                return mute(r, me, mine, target, g);
            }
        }
        // Other member paths, e.g. PUT groups/5/members/9, fall through to null.
        return null;
    }

    // ---- users ----

    /** A user found by phone or by ID, unless that user's privacy keeps them out of such searches. */
    private JSONObject search(Store.User me, String by, String key) {
        // The loop does not stop at a match, so if several users share the key, the last one in
        // the map's order wins. Any by other than phone searches both account and alias.
        Store.User found = null;
        for (Store.User u : store.users.values()) {
            if ("phone".equals(by) ? key.equals(u.phone) : key.equals(u.account) || key.equals(u.alias)) {
                found = u;
            }
        }
        JSONArray list = new JSONArray();
        // The result is an array of zero or one contact; a found user is listed only when their
        // privacy flag for that kind of search is non-zero.
        if (found != null && found.privacy.get("phone".equals(by) ? "search_phone" : "search_account") != 0) {
            list.add(store.contactJson(me, found));
        }
        return ok(new JSONObject().fluentPut("contacts", list));
    }

    /** A friend's remark, description or phones. */
    private JSONObject remark(HttpApi.Req r, Store.User me) {
        JSONObject rel;
        try {
            // The friend ID is the fourth segment; if it does not parse, the result is null. A
            // relation flagged is_delete counts as no friend.
            rel = me.friends.get(Long.parseLong(r.seg(3)));
        } catch (RuntimeException e) {
            return null;
        }
        String key = r.body.getString("key");
        if (rel == null || rel.getBooleanValue("is_delete")) {
            return err(-1, "不是好友");
        }
        if (!"nickname".equals(key) && !"description".equals(key) && !"phones".equals(key)) {
            return err(-1, "unknown key");
        }
        // nickname is stored under friend_nickname, while description and phones keep their own
        // names. The contactsVer bump marks the caller's contact list as changed.
        rel.put("nickname".equals(key) ? "friend_nickname" : key, r.body.getString("value"));
        me.contactsVer++;
        return ok();
    }

    private JSONObject blacklist(HttpApi.Req r, Store.User me) {
        if ("GET".equals(r.method)) {
            JSONArray list = new JSONArray();
            for (long id : me.blacklist) {
                JSONObject c = store.contactJson(me, store.users.get(id));
                // Only these fields are copied from contactJson; JSONObject(true) keeps them in
                // insertion order.
                list.add(new JSONObject(true).fluentPut("blacklist_type", c.get("blacklist_type")).fluentPut("im_id", id)
                        .fluentPut("nickname", c.get("nickname")).fluentPut("avatar", c.get("avatar"))
                        .fluentPut("friend_nickname", c.get("friend_nickname")));
            }
            return ok(new JSONObject().fluentPut("blacklists", list));
        }
        boolean add = "POST".equals(r.method);
        if (!add && !"DELETE".equals(r.method)) {
            return null;
        }
        // A notice goes out only when add or remove reports a change. Unknown IDs and the caller's
        // own ID are skipped.
        for (long id : Store.ids(r.body.getJSONArray("blacklist"))) {
            if (store.users.containsKey(id) && id != me.id && (add ? me.blacklist.add(id) : me.blacklist.remove(id))) {
                store.notifyUser(id, store.newNotice(add ? "add_blacklist" : "rm_blacklist", null,
                        new JSONObject().fluentPut("im_id", me.id)), store.users.get(id).noticeQ);
            }
        }
        return ok();
    }

    // ---- groups ----

    private static boolean manager(Store.Member m) {
        return "owner".equals(m.role) || "admin".equals(m.role);
    }

    /** Owners remove anyone but themselves; admins remove plain members only. */
    private JSONObject removeMembers(HttpApi.Req r, Store.User me, Store.Member mine, Store.Group g) {
        List<Long> removed = new ArrayList<>();
        // Every requested ID is checked before any is removed, so one forbidden target fails the
        // whole request with nothing changed; IDs that are not members are skipped.
        for (long id : Store.ids(r.body.getJSONArray("im_ids"))) {
            Store.Member m = g.members.get(id);
            if (m == null) {
                continue;
            }
            // A plain member may remove no one, an admin may not remove another admin or the
            // owner, and the owner cannot remove themselves.
            if (!manager(mine) || "owner".equals(m.role) || ("admin".equals(mine.role) && manager(m))) {
                return err(-802, "没有权限");
            }
            removed.add(id);
        }
        // Copied before removal, so the removed members also get the group_remove notice.
        List<Long> told = new ArrayList<>(g.members.keySet());
        for (long id : removed) {
            g.members.remove(id);
            // Only the removed users get a groupsVer bump.
            store.users.get(id).groupsVer++;
        }
        for (long id : told) {
            JSONObject n = store.newNotice("group_remove", g.id, new JSONObject().fluentPut("group_id", g.id));
            n.getJSONObject("notice").fluentPut("member_ids", removed).fluentPut("charter_member", me.id);
            store.notifyUser(id, n, null);
        }
        return ok();
    }

    /** The managers (the owner and the admins) with what their role allows. */
    private JSONObject roles(Store.Group g) {
        JSONArray list = new JSONArray();
        for (Store.Member m : g.members.values()) {
            if (manager(m)) {
                // The permission flags are fixed at 1 for every manager; only the role varies.
                list.add(new JSONObject(true).fluentPut("im_id", m.imId).fluentPut("role", m.role).fluentPut("add_in_group", 1)
                        .fluentPut("modify_info", 1).fluentPut("no_speaking", 1));
            }
        }
        return ok(new JSONObject().fluentPut("roles", list));
    }

    /** Only the owner sets admins (at most five), demotes them, or hands the group over. */
    private JSONObject setRoles(HttpApi.Req r, Store.User me, Store.Member mine, Store.Group g) {
        String role = r.body.getString("role");
        long[] ids = Store.ids(r.body.getJSONArray("im_ids"));
        if (!"owner".equals(mine.role)) {
            return err(-802, "没有权限");
        }
        // owner is accepted only for a single target, which hands the group to that member.
        if (!"admin".equals(role) && !"member".equals(role) && !("owner".equals(role) && ids.length == 1)) {
            return err(-1, "unknown role");
        }
        // Counts the current admins, then adds each target that becomes an admin now. For example,
        // 4 admins plus 2 new ones gives 6, which exceeds 5 and fails before any role changes.
        int admins = 0;
        for (Store.Member m : g.members.values()) {
            admins += "admin".equals(m.role) ? 1 : 0;
        }
        for (long id : ids) {
            Store.Member m = g.members.get(id);
            // The owner cannot target themselves, and an ID that is not a member fails the whole
            // request.
            if (m == null || m == mine) {
                return err(-804, "该用户不是群成员");
            }
            admins += "admin".equals(role) && !"admin".equals(m.role) ? 1 : 0;
        }
        if (admins > MAX_ADMINS) {
            return err(-815, "管理员已达上限");
        }
        for (long id : ids) {
            g.members.get(id).role = role;
        }
        if ("owner".equals(role)) {
            // After a handover the former owner becomes a plain member and ownerId points at
            // ids[0], the only target allowed for this role.
            mine.role = "member";
            g.ownerId = ids[0];
        }
        // Every member, not only the targets, gets a groupsVer bump and a GroupRole notice.
        for (long id : g.members.keySet()) {
            store.users.get(id).groupsVer++;
            store.notifyUser(id, store.newNotice("GroupRole", g.id, new JSONObject(true).fluentPut("group_id", g.id)
                    .fluentPut("operator_id", me.id).fluentPut("im_ids", ids).fluentPut("role", role)), null);
        }
        return ok();
    }

    /** no_speaking: a mute of that many seconds from now (0 lifts it); managers cannot be muted by admins. */
    private JSONObject mute(HttpApi.Req r, Store.User me, Store.Member mine, Store.Member target, Store.Group g) {
        if (!"no_speaking".equals(r.body.getString("key"))) {
            return err(-1, "unknown key");
        }
        // The permission rule is the same as for removal, so no one can mute the owner, and an
        // admin cannot mute themselves.
        if (!manager(mine) || "owner".equals(target.role) || ("admin".equals(mine.role) && manager(target))) {
            return err(-802, "没有权限");
        }
        long seconds = r.body.getLongValue("value");
        // Stored as an end time in milliseconds. For example, a value of 600 at now = 1,000,000
        // gives 1,600,000; a value of 0 or less lifts the mute.
        target.noSpeaking = seconds <= 0 ? 0 : Store.now() + seconds * 1000;
        // Every member is told, not just the target.
        for (long id : g.members.keySet()) {
            store.notifyUser(id, store.newNotice("NoSpeaking", g.id, new JSONObject(true).fluentPut("group_id", g.id)
                    .fluentPut("im_id", target.imId)), null);
        }
        return ok();
    }

    private JSONObject groupSettings(HttpApi.Req r, Store.User me, Store.Group g) {
        Store.Member mine = g.members.get(me.id);
        // Anyone with a session may read the settings, member or not; a write needs POST and a
        // manager.
        if ("GET".equals(r.method)) {
            return ok(new JSONObject().fluentPut("setting", new JSONObject(true).fluentPutAll(g.settings)));
        }
        String key = r.body.getString("key");
        if (!"POST".equals(r.method) || mine == null || !manager(mine)) {
            return err(-802, "没有权限");
        }
        // Only keys already present can be set, so no new keys appear; the value is stored as a
        // long.
        if (!g.settings.containsKey(key)) {
            return err(-1, "unknown key");
        }
        g.settings.put(key, r.body.getLongValue("value"));
        for (long id : g.members.keySet()) {
            store.notifyUser(id, store.newNotice("GroupSetting", g.id, new JSONObject().fluentPut("group_id", g.id)), null);
        }
        return ok();
    }

    /** Groups whose public_group setting is on, with the caller's role in each. */
    private JSONObject publicGroups(Store.User me, int limit) {
        JSONArray list = new JSONArray();
        for (Store.Group g : store.groups.values()) {
            // The limit test sits inside the condition, so the loop still visits every group after
            // the list is full. The order follows the groups map, and role is empty for groups the
            // caller has not joined.
            if (g.settings.get("public_group") == 1 && list.size() < limit) {
                Store.Member m = g.members.get(me.id);
                list.add(new JSONObject(true).fluentPut("group_id", g.id).fluentPut("name", g.name).fluentPut("avatar", g.avatar)
                        .fluentPut("role", m == null ? "" : m.role).fluentPut("count", g.members.size())
                        .fluentPut("is_vip", g.isVip).fluentPut("max_cap", g.maxCap));
            }
        }
        return ok(new JSONObject().fluentPut("groups", list));
    }

    /**
     * A join request under the group's add_group_type: 1 joins at once, 2 waits for a manager (who
     * is told with a JoinGroup notice), 3 refuses everyone.
     */
    private JSONObject joinRequest(HttpApi.Req r, Store.User me, Store.Group g) {
        if (r.is("GET", "groups", "*", "join_reqs", "*")) {
            JSONObject req = store.joinRequests.get(Long.valueOf(r.seg(3)));
            Store.Member mine = g.members.get(me.id);
            // A request ID that belongs to another group reads as missing.
            if (req == null || req.getLongValue("group_id") != g.id) {
                return err(-1, "申请不存在");
            }
            // Readable only by the applicant or by a manager of this group.
            if (req.getLongValue("im_id") != me.id && (mine == null || !manager(mine))) {
                return err(-802, "没有权限");
            }
            return ok(new JSONObject(true).fluentPut("request", req)
                    .fluentPut("user", store.userJson(store.users.get(req.getLongValue("im_id")))));
        }
        if (!r.is("POST", "groups", "*", "join_reqs")) {
            return null;
        }
        long type = g.settings.get("add_group_type");
        // Members are refused before the type is looked at.
        if (g.members.containsKey(me.id)) {
            return err(-812, "已加入群聊");
        }
        // Type 3 answers ok with req_id 0 and stores nothing, so clients learn of the refusal from
        // add_group_type.
        if (type == 3) {
            return ok(new JSONObject(true).fluentPut("add_group_type", 3).fluentPut("req_id", 0));
        }
        // For example, maxCap 200 with 200 members fails with -813.
        if (g.members.size() >= g.maxCap) {
            return err(-813, "群成员已满");
        }
        // Each request takes the next joinReqSeq. The status is agree for type 1 and request for
        // any other type, so values other than 1 and 3 behave like 2.
        JSONObject req = new JSONObject(true).fluentPut("id", ++store.joinReqSeq).fluentPut("group_id", g.id)
                .fluentPut("im_id", me.id).fluentPut("join_way", r.body.getString("join_way"))
                .fluentPut("message", r.body.getString("message")).fluentPut("operator_id", r.body.getLongValue("invite_id"))
                .fluentPut("status", type == 1 ? "agree" : "request").fluentPut("create_at", Store.now() / 1000);
        store.joinRequests.put(store.joinReqSeq, req);
        if (type == 1) {
            store.addMember(g, me.id, "member");
            // Every member listed after addMember gets a group_invite notice naming the caller.
            for (long id : g.members.keySet()) {
                JSONObject n = store.newNotice("group_invite", g.id, new JSONObject().fluentPut("group_id", g.id));
                n.getJSONObject("notice").fluentPut("member_ids", new long[]{me.id}).fluentPut("charter_member", me.id);
                store.notifyUser(id, n, null);
            }
        } else {
            for (Store.Member m : g.members.values()) {
                if (manager(m)) {
                    // Only managers are told, through their groupNoticeQ, and the notice carries
                    // the request ID that they read back through the GET branch.
                    store.notifyUser(m.imId, store.newNotice("JoinGroup", g.id, new JSONObject(true).fluentPut("group_id", g.id)
                            .fluentPut("req_id", store.joinReqSeq)), store.users.get(m.imId).groupNoticeQ);
                }
            }
        }
        return ok(new JSONObject(true).fluentPut("add_group_type", type).fluentPut("req_id", store.joinReqSeq));
    }
}
