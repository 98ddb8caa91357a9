// Local stand-in for the app's backend: the in-memory store (users, SMS codes, tokens, devices,
// friends, groups, settings, messages, offline queues, files). Callers hold the store's lock.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Store {
    static final long HTTP_LIFETIME = 30L * 24 * 3600 * 1000;
    static final long SMS_LIFETIME = 5 * 60 * 1000;
    static final long STS_LIFETIME = 3600 * 1000;
    static final String[] PRIVACY_KEYS = {"add_verify", "search_account", "search_phone", "share_card"};

    final SecureRandom random = new SecureRandom();
    long userSeq = 10000;
    long groupSeq = 100000000;
    long msgSeq;
    long loginSeq;
    int deviceSeq;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Set<Long> supersededLogins = new HashSet<>();
    final Map<String, Object[]> smsCodes = new HashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    /** Chat messages (p2p and group, no notices) by msg_id, for history and latest-per-session. */
    final TreeMap<Long, JSONObject> history = new TreeMap<>();
    /** Uploaded files by file_token, OSS objects by "bucket/key": {bytes, content type}. */
    final Map<String, Object[]> files = new HashMap<>();
    final Map<String, Long> stsTokens = new HashMap<>();
    /** Login QR codes by token: status (waiting, scanned, agree, cancel), platform, exp, im_id. */
    final Map<String, JSONObject> qrCodes = new HashMap<>();
    final Map<String, JSONObject> loginRequests = new HashMap<>();
    /** Uploaded positions by user: {latitude, longitude}. */
    final Map<Long, double[]> locations = new HashMap<>();
    /** Group join requests by id: {id, group_id, im_id, join_way, message, operator_id, status, create_at}. */
    final Map<Long, JSONObject> joinRequests = new LinkedHashMap<>();
    long joinReqSeq;
    /** Group red packets by id. */
    final Map<Long, RedPacketApi.Packet> redPackets = new LinkedHashMap<>();
    /** The robots a group can take on, by robot_id: {robot_id, name, avatar}. */
    final Map<String, JSONObject> robots = new LinkedHashMap<>();
    WsRelay relay;

    Store() {
        String[] names = {"天气助手", "翻译助手", "提醒助手"};
        for (int i = 0; i < names.length; i++) {
            String id = "robot" + (i + 1);
            robots.put(id, new JSONObject(true).fluentPut("robot_id", id).fluentPut("name", names[i]).fluentPut("avatar", "robots/" + id + ".png"));
        }
    }

    static final class User {
        final long id;
        String cc, phone, account, alias = "", pwd = "", nickname = "", avatar = "", birthday = "", signature = "", address = "";
        String sex = "";
        boolean hasPwd;
        final Map<String, Integer> privacy = new LinkedHashMap<>();
        int pushSwitch = 1, pushDetail = 1;
        /** key -> {value, version}. */
        final Map<String, int[]> settings = new LinkedHashMap<>();
        final Map<String, JSONObject> chatSettings = new LinkedHashMap<>();
        int settingVer, chatVer, contactsVer, groupsVer;
        /** friend id -> relation: add_by, add_from, message, friend_nickname, description, phones, is_delete. */
        final Map<Long, JSONObject> friends = new LinkedHashMap<>();
        /** requester id -> pending friend request {message, add_by, at}. */
        final Map<Long, JSONObject> requests = new LinkedHashMap<>();
        final Set<Long> blacklist = new LinkedHashSet<>();
        final Map<String, String> thirds = new HashMap<>();
        final List<Device> devices = new ArrayList<>();
        /** Offline queues keyed by msg_id / notice_id: p2p messages, friend notices, group notices, group messages. */
        final TreeMap<Long, JSONObject> chatQ = new TreeMap<>(), noticeQ = new TreeMap<>(), groupNoticeQ = new TreeMap<>(), groupQ = new TreeMap<>();

        User(long id) {
            this.id = id;
            for (String k : PRIVACY_KEYS) {
                privacy.put(k, 1);
            }
        }
    }

    static final class Device {
        int id;
        String name, model, mac, version, loginType, platform;
        long loginAt;
    }

    static final class Session {
        String token;
        User user;
        Device device;
        long login;
        String platform;
        long httpExp, imExp;
        boolean revoked;
    }

    static final class Group {
        long id, creatorId, ownerId, createAt;
        String name, avatar = "", notice = "", type = "chat";
        /** When (seconds) and by whom the notice was last set. */
        long noticeAt, noticeBy;
        final Set<String> robots = new LinkedHashSet<>();
        int isVip, maxCap = 500;
        final Map<Long, Member> members = new LinkedHashMap<>();
        final Map<String, Long> settings = new LinkedHashMap<>();

        Group() {
            settings.put("add_group_type", 1L);
            settings.put("add_in_group", 1L);
            settings.put("invite", 1L);
            settings.put("invite_way", 0L);
            settings.put("no_speaking", 0L);
            settings.put("public_group", 0L);
        }
    }

    static final class Member {
        long imId, joinAt, noSpeaking;
        String role = "member", groupNickname = "";
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Country code without "+" and blanks, so "+86" and "86" are one key. */
    static String cc(String countryCode) {
        return countryCode == null ? "" : countryCode.replace("+", "").trim();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users, SMS codes, sessions ----

    User userByPhone(String countryCode, String phone) {
        for (User u : users.values()) {
            if (cc(countryCode).equals(cc(u.cc)) && phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByAccount(String account) {
        for (User u : users.values()) {
            if (account != null && !account.isEmpty() && (account.equals(u.account) || account.equals(u.alias))) {
                return u;
            }
        }
        return null;
    }

    User newUser(String countryCode, String phone) {
        User u = new User(++userSeq);
        u.cc = countryCode == null ? "" : countryCode;
        u.phone = phone;
        u.account = "u" + u.id;
        users.put(u.id, u);
        return u;
    }

    String issueSms(String countryCode, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(cc(countryCode) + " " + phone, new Object[]{code, now() + SMS_LIFETIME});
        LocalServer.logSms(cc(countryCode), phone, code);
        return code;
    }

    /** 0 when the code matches (and is used up), -202 when none is pending or it expired, -201 when it differs. */
    int checkSms(String countryCode, String phone, String code) {
        String key = cc(countryCode) + " " + phone;
        Object[] sent = smsCodes.get(key);
        if (sent == null || (Long) sent[1] < now()) {
            smsCodes.remove(key);
            return -202;
        }
        if (!sent[0].equals(code)) {
            return -201;
        }
        smsCodes.remove(key);
        return 0;
    }

    /** A new login of the user from a device: the device row is kept per mac, and a new session starts. */
    Session login(User u, String platform, JSONObject dev, String loginType) {
        dev = dev == null ? new JSONObject() : dev;
        String mac = dev.getString("mac") == null ? "" : dev.getString("mac");
        Device d = null;
        for (Device x : u.devices) {
            if (x.mac.equals(mac)) {
                d = x;
            }
        }
        if (d == null) {
            d = new Device();
            d.id = ++deviceSeq;
            d.mac = mac;
            d.name = dev.getString("name");
            u.devices.add(d);
        }
        d.model = dev.getString("model");
        d.version = dev.getString("version");
        d.platform = platform == null ? "android" : platform;
        d.loginType = loginType;
        d.loginAt = now();
        return newSession(u, d, ++loginSeq, d.platform, now() + HTTP_LIFETIME);
    }

    Session newSession(User u, Device d, long login, String platform, long httpExp) {
        Session s = new Session();
        s.token = randomHex(24);
        s.user = u;
        s.device = d;
        s.login = login;
        s.platform = platform;
        s.httpExp = httpExp;
        s.imExp = now() + LocalServer.imTokenLifetime();
        sessions.put(s.token, s);
        return s;
    }

    Session httpSession(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.revoked || s.httpExp < now() ? null : s;
    }

    boolean imValid(Session s) {
        return s != null && !s.revoked && s.imExp > now();
    }

    // ---- JSON views ----

    JSONObject userJson(User u) {
        return new JSONObject(true).fluentPut("im_id", u.id).fluentPut("account", u.account).fluentPut("account_alias", u.alias)
                .fluentPut("nickname", u.nickname).fluentPut("phone", u.phone).fluentPut("country_code", u.cc)
                .fluentPut("avatar", u.avatar).fluentPut("address", u.address).fluentPut("sex", u.sex)
                .fluentPut("birthday", u.birthday).fluentPut("signature", u.signature).fluentPut("password", u.hasPwd)
                .fluentPut("extension_info", new JSONObject().fluentPut("wangyiyunxin", new JSONObject().fluentPut("token", "")));
    }

    /** How user t looks to user me: profile plus friendship and blacklist state. */
    JSONObject contactJson(User me, User t) {
        JSONObject rel = me.friends.get(t.id);
        JSONObject r = rel == null ? new JSONObject() : rel;
        int black = (me.blacklist.contains(t.id) ? 1 : 0) | (t.blacklist.contains(me.id) ? 2 : 0);
        JSONObject req = me.requests.get(t.id);
        return new JSONObject(true).fluentPut("im_id", t.id).fluentPut("account", t.account).fluentPut("account_alias", t.alias)
                .fluentPut("nickname", t.nickname).fluentPut("country_code", t.cc).fluentPut("phone", t.phone)
                .fluentPut("sex", t.sex).fluentPut("avatar", t.avatar).fluentPut("signature", t.signature)
                .fluentPut("address", t.address).fluentPut("birthday", t.birthday).fluentPut("password", t.hasPwd)
                .fluentPut("friend_nickname", text(r, "friend_nickname")).fluentPut("description", text(r, "description"))
                .fluentPut("phones", text(r, "phones")).fluentPut("add_by", text(r, "add_by"))
                .fluentPut("add_from", text(r, "add_from")).fluentPut("request_by", req == null ? 0 : t.id)
                .fluentPut("is_friend", rel != null).fluentPut("is_delete", r.getBooleanValue("is_delete"))
                .fluentPut("is_black", black != 0).fluentPut("relation_type", rel != null ? 1 : 0).fluentPut("blacklist_type", black);
    }

    /** A relation's text, "" when unset (as the server sends empty strings, not nulls). */
    private static String text(JSONObject o, String key) {
        return o.getString(key) == null ? "" : o.getString(key);
    }

    String memberHash(Group g) {
        StringBuilder sb = new StringBuilder();
        for (Member m : g.members.values()) {
            sb.append(m.imId).append(':').append(m.role).append(',');
        }
        return md5(sb.toString().getBytes());
    }

    JSONObject groupJson(Group g) {
        User owner = users.get(g.ownerId);
        return new JSONObject(true).fluentPut("group_id", g.id).fluentPut("name", g.name).fluentPut("avatar", g.avatar)
                .fluentPut("notice", g.notice).fluentPut("creator_id", g.creatorId).fluentPut("owner_id", g.ownerId)
                .fluentPut("owner", owner == null ? "" : owner.nickname).fluentPut("group_type", g.type)
                .fluentPut("is_vip", g.isVip).fluentPut("vip_level", g.isVip).fluentPut("max_cap", g.maxCap)
                .fluentPut("member_hash", memberHash(g)).fluentPut("create_at", g.createAt / 1000);
    }

    JSONObject memberJson(Group g, Member m) {
        User u = users.get(m.imId);
        return new JSONObject(true).fluentPut("im_id", m.imId).fluentPut("nickname", u.nickname)
                .fluentPut("group_nickname", m.groupNickname).fluentPut("avatar", u.avatar).fluentPut("role", m.role);
    }

    // ---- friendships, groups ----

    boolean isFriend(User owner, long otherId) {
        JSONObject rel = owner.friends.get(otherId);
        return rel != null && !rel.getBooleanValue("is_delete");
    }

    boolean shareGroup(long a, long b) {
        for (Group g : groups.values()) {
            if (g.members.containsKey(a) && g.members.containsKey(b)) {
                return true;
            }
        }
        return false;
    }

    /** A p2p chat from sender reaches receiver when receiver keeps sender as a friend or they share a group, and no block stands. */
    boolean mayChat(User sender, User receiver) {
        return !receiver.blacklist.contains(sender.id) && !sender.blacklist.contains(receiver.id)
                && (isFriend(receiver, sender.id) || shareGroup(sender.id, receiver.id));
    }

    void befriend(User a, User b, JSONObject how) {
        for (User[] p : new User[][]{{a, b}, {b, a}}) {
            JSONObject rel = p[0].friends.get(p[1].id);
            if (rel == null) {
                rel = new JSONObject();
                p[0].friends.put(p[1].id, rel);
            }
            rel.put("is_delete", false);
            rel.put("add_by", how.getString("add_by"));
            rel.put("add_from", how.getString("add_from"));
            p[0].requests.remove(p[1].id);
            p[0].contactsVer++;
        }
    }

    Group newGroup(User creator, String name, String type) {
        Group g = new Group();
        g.id = ++groupSeq;
        g.creatorId = g.ownerId = creator.id;
        g.createAt = now();
        g.name = name;
        g.type = type == null ? "chat" : type;
        groups.put(g.id, g);
        addMember(g, creator.id, "owner");
        return g;
    }

    void addMember(Group g, long imId, String role) {
        Member m = new Member();
        m.imId = imId;
        m.role = role;
        m.joinAt = now();
        g.members.put(imId, m);
        users.get(imId).groupsVer++;
    }

    // ---- messages, notices, offline queues ----

    /** A relayed message as the client reads it (ResponseMsg); chat messages also go to history. */
    JSONObject newMessage(long sender, long receiver, long group, int sendSelf, JSONObject msg) {
        JSONObject m = new JSONObject(true).fluentPut("sender_id", sender).fluentPut("receiver_id", receiver)
                .fluentPut("group_id", group).fluentPut("msg_id", ++msgSeq).fluentPut("msg_time", now())
                .fluentPut("send_self", sendSelf).fluentPut("msg", msg);
        String type = msg.getString("type");
        if (!"notice".equals(type) && !"withdraw".equals(type)) {
            history.put(m.getLongValue("msg_id"), m);
        }
        return m;
    }

    /** A server notice (NotifyMsg) with its id from the message sequence and its time in microseconds. */
    JSONObject newNotice(String type, Long groupId, JSONObject data) {
        JSONObject notice = new JSONObject(true).fluentPut("notify_type", type).fluentPut("data", data == null ? new JSONObject() : data);
        if (groupId != null) {
            notice.put("group_id", groupId);
        }
        return new JSONObject(true).fluentPut("notice_id", ++msgSeq).fluentPut("notice_time", now() * 1000).fluentPut("notice", notice);
    }

    /** Pushes a notice to the user's live connections and, when a queue is given, keeps it for the offline pull. */
    void notifyUser(long userId, JSONObject notifyMsg, TreeMap<Long, JSONObject> queue) {
        if (queue != null) {
            queue.put(notifyMsg.getLongValue("notice_id"), notifyMsg);
        }
        if (relay != null) {
            relay.push(userId, new JSONObject(true).fluentPut("event", "notice").fluentPut("data", notifyMsg).toJSONString(), null);
        }
    }

    /** Offline pull: entries up to the cursor are acknowledged and dropped; the next entries after it are returned in order. */
    static JSONArray pull(TreeMap<Long, JSONObject> queue, long cursor, int limit) {
        queue.headMap(cursor, true).clear();
        JSONArray page = new JSONArray();
        for (JSONObject e : queue.values()) {
            if (page.size() >= Math.max(limit, 0)) {
                break;
            }
            page.add(e);
        }
        return page;
    }

    /** Drops a withdrawn message from history and from every offline queue that still holds it. */
    void forget(long msgId) {
        history.remove(msgId);
        for (User u : users.values()) {
            u.chatQ.remove(msgId);
            u.groupQ.remove(msgId);
        }
    }

    static long[] ids(JSONArray arr) {
        if (arr == null) {
            return new long[0];
        }
        long[] r = new long[arr.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = Long.parseLong(String.valueOf(arr.get(i)).trim());
        }
        return r;
    }
}
