// Local stand-in for the app's backend: group red packets (server-api §1.6). A packet's amount, in
// points, is split when it is sent, at random or in equal parts; each member opens at most one
// part; an emptied packet answers success false, an expired one HTTP 400. No money moves: the
// amounts are numbers in the store, and a wallet lists the parts a user opened in a group.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.HttpApi.err;
import static server.HttpApi.ok;

final class RedPacketApi {
    /** System property holding the lifetime of a red packet in ms. */
    static final String LIFETIME = "server.redPacketLifetimeMs";
    static final int RANDOM = 2;

    static final class Packet {
        long id, groupId, senderId, createdAt;
        int type, amount, size;
        String desc;
        /** The parts not opened yet, in the order they are handed out. */
        final List<Integer> parts = new ArrayList<>();
        /** Opener id -> {amount, opened_at}, in opening order. */
        final Map<Long, long[]> opened = new LinkedHashMap<>();
    }

    final Store store;

    RedPacketApi(Store store) {
        this.store = store;
    }

    /** The requests this family answers (the session is already checked). */
    static boolean owns(HttpApi.Req r) {
        return "red_packets".equals(r.seg(0)) && r.seg.size() <= 2 || r.is("GET", "users", "*", "groups", "*", "wallets");
    }

    JSONObject route(HttpApi.Req r) {
        Store.User me = r.session.user;
        if (r.is("POST", "red_packets")) {
            return send(me, r.body);
        }
        if ("users".equals(r.seg(0))) {
            return String.valueOf(me.id).equals(r.seg(1)) ? wallet(me, parseId(r.seg(3))) : err(-1, "not your account");
        }
        Packet p = store.redPackets.get(parseId(r.seg(1)));
        if (p == null) {
            return err(-1, "红包不存在");
        }
        Store.Group g = store.groups.get(p.groupId);
        if (g == null || !g.members.containsKey(me.id)) {
            return err(-802, "不是群成员");
        }
        if (r.is("GET", "red_packets", "*")) {
            return ok(info(p, me.id, p.opened.containsKey(me.id)));
        }
        if (r.is("POST", "red_packets", "*")) {
            return open(p, me);
        }
        return null;
    }

    private JSONObject send(Store.User me, JSONObject b) {
        Store.Group g = store.groups.get(b.getLongValue("group_id"));
        if (g == null) {
            return err(-801, "群不存在");
        }
        if (!g.members.containsKey(me.id)) {
            return err(-802, "不是群成员");
        }
        int amount = (int) b.getDoubleValue("amount");
        int size = b.getIntValue("size");
        if (size < 1 || amount < size) {
            return err(-1, "每个红包至少1积分");
        }
        Packet p = new Packet();
        p.id = store.redPackets.size() + 1;
        p.groupId = g.id;
        p.senderId = me.id;
        p.createdAt = Store.now();
        p.type = b.getIntValue("rp_type") == RANDOM ? RANDOM : 1;
        p.amount = amount;
        p.size = size;
        p.desc = b.getString("desc");
        int left = amount;
        for (int i = size; i > 1; i--) {
            // random: from 1 to twice the mean of what is left, leaving at least 1 for each later part
            int max = Math.max(1, Math.min(2 * left / i, left - (i - 1)));
            int part = p.type == RANDOM ? 1 + store.random.nextInt(max) : amount / size;
            p.parts.add(part);
            left -= part;
        }
        p.parts.add(left);
        Collections.shuffle(p.parts, store.random);
        store.redPackets.put(p.id, p);
        return ok(new JSONObject().fluentPut("rpid", p.id));
    }

    /** A member's first open takes the next part; a later one answers with that part again. */
    private JSONObject open(Packet p, Store.User me) {
        if (Store.now() > p.createdAt + Long.getLong(LIFETIME, 24L * 3600 * 1000)) {
            return HttpApi.env(400, "红包已过期", new JSONObject());
        }
        boolean success = p.opened.containsKey(me.id);
        if (!success && !p.parts.isEmpty()) {
            p.opened.put(me.id, new long[]{p.parts.remove(0), Store.now()});
            success = true;
        }
        return ok(info(p, me.id, success));
    }

    private JSONObject info(Packet p, long me, boolean success) {
        JSONArray flows = new JSONArray();
        int taken = 0;
        for (Map.Entry<Long, long[]> e : p.opened.entrySet()) {
            taken += e.getValue()[0];
            flows.add(new JSONObject(true).fluentPut("amount", e.getValue()[0]).fluentPut("im_id", e.getKey())
                    .fluentPut("opened_at", e.getValue()[1]));
        }
        long[] mine = p.opened.get(me);
        return new JSONObject(true).fluentPut("rpid", p.id).fluentPut("rp_type", p.type).fluentPut("im_id", p.senderId)
                .fluentPut("group_id", p.groupId).fluentPut("amount", p.amount).fluentPut("remain_amount", p.amount - taken)
                .fluentPut("size", p.size).fluentPut("remain_size", p.parts.size()).fluentPut("desc", p.desc)
                .fluentPut("created_at", p.createdAt).fluentPut("success", success)
                .fluentPut("your_amount", mine == null ? 0 : mine[0]).fluentPut("flows", flows);
    }

    /** The parts the user opened in the group, newest first (opened_at in seconds). */
    private JSONObject wallet(Store.User me, long groupId) {
        JSONArray flows = new JSONArray();
        int total = 0;
        for (Packet p : store.redPackets.values()) {
            long[] mine = p.groupId == groupId ? p.opened.get(me.id) : null;
            if (mine != null) {
                total += mine[0];
                flows.add(0, new JSONObject(true).fluentPut("amount", mine[0]).fluentPut("from", p.senderId)
                        .fluentPut("opened_at", mine[1] / 1000).fluentPut("rp_type", p.type).fluentPut("rpid", p.id));
            }
        }
        return ok(new JSONObject(true).fluentPut("group_id", groupId).fluentPut("total_amount", total)
                .fluentPut("total_count", flows.size()).fluentPut("flows", flows));
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
