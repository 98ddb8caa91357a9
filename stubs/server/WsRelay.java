// Local stand-in for the app's backend: the IM WebSocket (ws://127.0.0.1:9088/1/api/v1/im/ws/).
// Authenticates the IM token, answers heartbeats, relays p2p/group/broadcast messages and notices
// with acks, queues them for the offline pull, and sends error.unauthorized / error.kicked_out.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class WsRelay extends WebSocketServer {
    static final String PATH = "/1/api/v1/im/ws/";
    static final String UNAUTHORIZED = "{\"id\":\"error.unauthorized\"}";
    static final String KICKED_OUT = "{\"id\":\"error.kicked_out\"}";

    final Store store;
    /** Open, authenticated connections per user (guarded by the store's lock). */
    final Map<Long, List<WebSocket>> conns = new HashMap<>();
    private final CountDownLatch ready = new CountDownLatch(1);
    private volatile boolean bound;

    WsRelay(Store store, InetSocketAddress address) {
        super(address);
        this.store = store;
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts listening; false when the port could not be bound. */
    boolean startAndWait() throws InterruptedException {
        start();
        ready.await(10, TimeUnit.SECONDS);
        if (bound) {
            Thread sweeper = new Thread(this::sweep, "ws-token-sweeper");
            sweeper.setDaemon(true);
            sweeper.start();
        }
        return bound;
    }

    @Override
    public void onStart() {
        bound = true;
        ready.countDown();
    }

    @Override
    public void onError(WebSocket ws, Exception ex) {
        if (ws == null) {
            ready.countDown();
        }
        System.out.println("WebSocket error: " + ex);
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake hs) {
        String res = hs.getResourceDescriptor();
        String path = res.contains("?") ? res.substring(0, res.indexOf('?')) : res;
        if (!(path.endsWith("/") ? path : path + "/").equals(PATH)) {
            ws.close(1008, "unknown path");
            return;
        }
        String token = null;
        String auth = hs.getFieldValue("Authorization");
        if (auth != null && auth.contains(" ")) {
            token = auth.substring(auth.indexOf(' ') + 1).trim();
        }
        if ((token == null || token.isEmpty()) && res.contains("?")) {
            for (String kv : res.substring(res.indexOf('?') + 1).split("&")) {
                if (kv.startsWith("token=")) {
                    try {
                        token = URLDecoder.decode(kv.substring(6), "UTF-8");
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        synchronized (store) {
            Store.Session s = token == null ? null : store.sessions.get(token);
            if (!store.imValid(s)) {
                ws.send(UNAUTHORIZED);
                ws.close(4001, "unauthorized");
                return;
            }
            if (store.supersededLogins.contains(s.login)) {
                ws.send(KICKED_OUT);
                ws.close(4002, "kicked_out");
                return;
            }
            // A newer login of the same user on the same platform ends the older logins' connections.
            for (WebSocket old : new ArrayList<>(userConns(s.user.id))) {
                Store.Session os = old.getAttachment();
                if (os.login != s.login && os.platform.equals(s.platform)) {
                    store.supersededLogins.add(os.login);
                    old.send(KICKED_OUT);
                    old.close(4002, "kicked_out");
                    userConns(s.user.id).remove(old);
                }
            }
            ws.setAttachment(s);
            userConns(s.user.id).add(ws);
        }
    }

    List<WebSocket> userConns(long userId) {
        List<WebSocket> l = conns.get(userId);
        if (l == null) {
            l = new ArrayList<>();
            conns.put(userId, l);
        }
        return l;
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        synchronized (store) {
            Store.Session s = ws.getAttachment();
            if (s != null) {
                userConns(s.user.id).remove(ws);
            }
        }
    }

    /** Sends a frame to every live connection of the user except one (the sender's own). */
    void push(long userId, String frame, WebSocket except) {
        for (WebSocket ws : new ArrayList<>(userConns(userId))) {
            if (ws != except && ws.isOpen()) {
                ws.send(frame);
            }
        }
    }

    /** Tells connections whose IM token has expired or was revoked, and closes them. */
    private void sweep() {
        while (true) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (store) {
                for (List<WebSocket> l : conns.values()) {
                    for (WebSocket ws : new ArrayList<>(l)) {
                        if (!store.imValid(ws.getAttachment())) {
                            l.remove(ws);
                            ws.send(UNAUTHORIZED);
                            ws.close(4001, "unauthorized");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        JSONObject frame;
        try {
            frame = JSON.parseObject(text);
        } catch (RuntimeException e) {
            return;
        }
        if (frame == null) {
            return;
        }
        synchronized (store) {
            Store.Session s = ws.getAttachment();
            if (s == null) {
                return;
            }
            if (!store.imValid(s)) {
                userConns(s.user.id).remove(ws);
                ws.send(UNAUTHORIZED);
                ws.close(4001, "unauthorized");
                return;
            }
            String action = frame.getString("action");
            long seq = frame.getLongValue("seq");
            JSONObject data = frame.getJSONObject("data");
            if ("heartbeat".equals(action)) {
                ws.send(reply("heartbeat_ack", "OK", seq, new JSONObject()));
            } else if ("msg_p2p".equals(action) && data != null) {
                JSONObject ackData = data.containsKey("receiver_ids") ? broadcast(s.user, data, ws) : p2p(s.user, data, ws);
                ws.send(reply("msg_p2p_ack", ackData == null ? "FAIL" : "OK", seq, ackData == null ? failData() : ackData));
            } else if ("msg_group".equals(action) && data != null) {
                JSONObject ackData = group(s.user, data, ws);
                ws.send(reply("msg_group_ack", ackData == null ? "FAIL" : "OK", seq, ackData == null ? failData() : ackData));
            }
        }
    }

    private static String reply(String reply, String status, long ack, JSONObject data) {
        return new JSONObject(true).fluentPut("reply", reply).fluentPut("status", status).fluentPut("ack", ack)
                .fluentPut("data", data).toJSONString();
    }

    private static JSONObject failData() {
        return new JSONObject(true).fluentPut("msg_id", 0).fluentPut("msg_time", 0);
    }

    private static JSONObject ackData(JSONObject m) {
        return new JSONObject(true).fluentPut("msg_id", m.getLongValue("msg_id")).fluentPut("msg_time", m.getLongValue("msg_time"));
    }

    private static String event(String event, JSONObject data) {
        return new JSONObject(true).fluentPut("event", event).fluentPut("data", data).toJSONString();
    }

    /** One-to-one chat, withdraw or notice; the ack data, or null when refused. */
    private JSONObject p2p(Store.User sender, JSONObject data, WebSocket from) {
        JSONObject msg = data.getJSONObject("msg");
        if (msg == null) {
            return null;
        }
        String type = msg.getString("type");
        long receiverId = data.getLongValue("receiver_id");
        Store.User receiver = store.users.get(receiverId);
        if ("notice".equals(type)) {
            if (receiver == null ? receiverId != 0 : receiver.blacklist.contains(sender.id)) {
                return null;
            }
            JSONObject body = msg.getJSONObject("data");
            if (receiver != null && body != null && "AddContact".equals(body.getString("notice_type"))) {
                receiver.requests.put(sender.id, new JSONObject().fluentPut("message", body.getString("message"))
                        .fluentPut("add_by", body.getString("add_by")).fluentPut("at", Store.now()));
            }
            int sendSelf = data.getIntValue("send_self");
            JSONObject m = store.newMessage(sender.id, receiver == null ? 0 : receiverId, 0, sendSelf, msg);
            String frame = event("msg_p2p", m);
            if (receiver != null) {
                if (data.getIntValue("persistence") == 1) {
                    receiver.chatQ.put(m.getLongValue("msg_id"), m);
                }
                push(receiver.id, frame, from);
            }
            if (receiver == null || sendSelf != 0) {
                push(sender.id, frame, from);
            }
            return ackData(m);
        }
        if (receiver == null || !store.mayChat(sender, receiver)) {
            return null;
        }
        if ("withdraw".equals(type)) {
            JSONObject target = store.history.get(msg.getLongValue("msgId"));
            if (target == null || target.getLongValue("sender_id") != sender.id || target.getLongValue("receiver_id") != receiverId) {
                return null;
            }
            store.forget(target.getLongValue("msg_id"));
        }
        JSONObject m = store.newMessage(sender.id, receiverId, 0, 0, msg);
        receiver.chatQ.put(m.getLongValue("msg_id"), m);
        String frame = event("msg_p2p", m);
        push(receiver.id, frame, null);
        push(sender.id, frame, from);
        return ackData(m);
    }

    /** One message per receiver; the ack data lists each receiver's msg id, or null when none could be sent. */
    JSONObject broadcast(Store.User sender, JSONObject data, WebSocket from) {
        JSONObject msg = data.getJSONObject("msg");
        JSONArray out = new JSONArray();
        for (long id : Store.ids(data.getJSONArray("receiver_ids"))) {
            Store.User receiver = store.users.get(id);
            if (msg == null || receiver == null || !store.mayChat(sender, receiver)) {
                continue;
            }
            JSONObject m = store.newMessage(sender.id, id, 0, 0, msg.clone());
            receiver.chatQ.put(m.getLongValue("msg_id"), m);
            String frame = event("msg_p2p", m);
            push(id, frame, null);
            push(sender.id, frame, from);
            out.add(new JSONObject(true).fluentPut("receiver_id", id).fluentPut("msg_id", m.getLongValue("msg_id"))
                    .fluentPut("msg_time", m.getLongValue("msg_time")));
        }
        return out.isEmpty() ? null : new JSONObject().fluentPut("receiver_msg_ids", out);
    }

    /** Group chat, withdraw or notice, fanned out to the members; the ack data, or null when refused. */
    private JSONObject group(Store.User sender, JSONObject data, WebSocket from) {
        JSONObject msg = data.getJSONObject("msg");
        Store.Group g = store.groups.get(data.getLongValue("group_id"));
        Store.Member me = g == null ? null : g.members.get(sender.id);
        if (msg == null || me == null) {
            return null;
        }
        String type = msg.getString("type");
        boolean manager = !"member".equals(me.role);
        boolean muted = me.noSpeaking > Store.now() || (g.settings.get("no_speaking") != 0 && !manager);
        if (muted && !"notice".equals(type)) {
            return null;
        }
        if ("withdraw".equals(type)) {
            JSONObject target = store.history.get(msg.getLongValue("msgId"));
            if (target == null || target.getLongValue("group_id") != g.id || (target.getLongValue("sender_id") != sender.id && !manager)) {
                return null;
            }
            store.forget(target.getLongValue("msg_id"));
        }
        JSONObject m = store.newMessage(sender.id, 0, g.id, data.getIntValue("send_self"), msg);
        boolean keep = !"notice".equals(type) || data.getIntValue("persistence") == 1;
        String frame = event("msg_group", m);
        for (long memberId : g.members.keySet()) {
            if (memberId != sender.id && keep) {
                store.users.get(memberId).groupQ.put(m.getLongValue("msg_id"), m);
            }
            push(memberId, frame, from);
        }
        return ackData(m);
    }
}
