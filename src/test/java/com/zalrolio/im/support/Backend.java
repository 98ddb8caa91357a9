package com.zalrolio.im.support;

import android.content.Context;

import app.data.dao.BaseDao;
import app.net.HostConfig;
import app.util.DeviceInfo;
import app.util.Md5Utils;
import app.util.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zalrolio.common.bean.RespUser;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.LocalServer;

/**
 * The in-process backend (stubs/server) and the other side of a conversation: users made through
 * the server's own endpoints, and a peer that talks over a raw WebSocket.
 */
public final class Backend {
    public static final String HTTP = "http://127.0.0.1";
    public static final String WS = "ws://127.0.0.1:9088";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private Backend() {
    }

    /** Starts the server and points the app at it, as the README's setting does. */
    public static void start(Context app) {
        LocalServer.start();
        HostConfig.getPrefs(app).putString3("KEY_http", HTTP, true);
        HostConfig.getPrefs(app).putString3("KEY_ws", WS, true);
    }

    /** A registered user with a password and a nickname: what the register screens leave behind. */
    public static final class Account {
        public final long id;
        public final String phone;
        public String token;

        public Account(long id, String phone, String token) {
            this.id = id;
            this.phone = phone;
            this.token = token;
        }
    }

    /**
     * Robolectric loads this class once per sandbox but the server once per JVM: the count lives in a system
     * property. Steps of 100 leave the numbers in between to tests that derive a second phone from an account's.
     */
    private static String nextPhone() {
        synchronized (System.class) {
            long next = Long.getLong("test.phones", 13900000000L + (System.nanoTime() % 1000000) * 100) + 100;
            System.setProperty("test.phones", String.valueOf(next));
            return String.valueOf(next);
        }
    }

    public static Account register(String nickname) {
        String phone = nextPhone();
        call("POST", "/1/api/v1/sms/" + phone + "/vcodes", null,
                new JSONObject().fluentPut("country_code", "86").fluentPut("phone", phone).fluentPut("vcode_type", "login"));
        String code = LocalServer.smsCodeFor("86", phone);
        JSONObject data = call("POST", "/1/api/v1/auth", null, new JSONObject().fluentPut("login_type", "vcode")
                .fluentPut("country_code", "86").fluentPut("phone", phone).fluentPut("v_code", code).fluentPut("platform", "android")
                .fluentPut("device", new JSONObject().fluentPut("name", "test").fluentPut("mac", "00:00:00:00:00:01")));
        Account a = new Account(data.getJSONObject("user").getLongValue("im_id"), phone, data.getString("im_token"));
        String pwd = Md5Utils.md5("secret1");
        call("POST", "/1/api/v1/users/" + a.id + "/password", a.token,
                new JSONObject().fluentPut("new_password", pwd).fluentPut("repeat_password", pwd));
        call("POST", "/1/api/v1/users/" + a.id + "/", a.token, new JSONObject().fluentPut("nickname", nickname));
        return a;
    }

    /** A fresh password login of the account on another device of the same platform. */
    public static Account loginAgain(Account a, String mac) {
        JSONObject data = call("POST", "/1/api/v1/auth", null, new JSONObject().fluentPut("login_type", "pwd")
                .fluentPut("country_code", "86").fluentPut("phone", a.phone).fluentPut("pwd", Md5Utils.md5("secret1"))
                .fluentPut("platform", "android").fluentPut("device", new JSONObject().fluentPut("name", "other").fluentPut("mac", mac)));
        return new Account(a.id, a.phone, data.getString("im_token"));
    }

    /** Logs the app in as the account, the way the login screens do. */
    public static void signIn(Context app, Account a) {
        RespUser user = new Gson().fromJson(call("POST", "/1/api/v1/auth", null, new JSONObject().fluentPut("login_type", "pwd")
                .fluentPut("country_code", "86").fluentPut("phone", a.phone).fluentPut("pwd", Md5Utils.md5("secret1"))
                .fluentPut("platform", "android").fluentPut("device", new JSONObject().fluentPut("name", "app").fluentPut("mac", DeviceInfo.getMacAddress())))
                .toJSONString(), RespUser.class); // parsed with Gson, as the app's JsonCallback does
        UserSession.saveLogin(app, user);
        BaseDao.init(app);
        a.token = user.getIm_token();
    }

    public static void befriend(Account a, Account b) {
        call("POST", "/1/api/v1/users/" + b.id + "/privacy_settings", b.token, new JSONObject().fluentPut("key", "add_verify").fluentPut("value", 0));
        call("POST", "/1/api/v1/users/" + a.id + "/contacts/" + b.id, a.token,
                new JSONObject().fluentPut("add_by", "phone").fluentPut("add_from", String.valueOf(b.id)).fluentPut("message", "hi"));
    }

    /** The account's chat settings on the server: "top" or "mute" of the object, or null when none is stored. */
    public static Integer chatSetting(Account a, long object, String key) {
        for (Object o : call("GET", "/1/api/v1/users/" + a.id + "/chat_settings?after=0", a.token, null).getJSONArray("settings")) {
            if (((JSONObject) o).getLongValue("object_id") == object) {
                return ((JSONObject) o).getInteger(key);
            }
        }
        return null;
    }

    /** One HTTP call; returns data, and fails the test on anything but success. */
    public static JSONObject call(String method, String path, String token, JSONObject body) {
        JSONObject envelope = envelope(method, path, token, body);
        if (envelope.getIntValue("code") != 200) {
            throw new AssertionError(method + " " + path + " -> " + envelope);
        }
        return envelope.getJSONObject("data");
    }

    /** One HTTP call that the test expects to be refused; returns the envelope's code. */
    public static int callCode(String method, String path, String token, JSONObject body) {
        return envelope(method, path, token, body).getIntValue("code");
    }

    private static JSONObject envelope(String method, String path, String token, JSONObject body) {
        Request.Builder request = new Request.Builder().url(HTTP + path)
                .method(method, body == null ? null : RequestBody.create(JSON_TYPE, body.toJSONString()));
        if (token != null) {
            request.header("Authorization", "JWT " + token);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] get(String url) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.code() == 200 ? response.body().bytes() : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The other user's client: a raw WebSocket that sends frames as the app builds them and keeps what arrives. */
    public static final class Peer extends WebSocketListener {
        public final BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
        private final WebSocket socket;

        private volatile boolean registered;

        public Peer(Account account) {
            socket = CLIENT.newWebSocket(new Request.Builder().url(WS + "/1/api/v1/im/ws/")
                    .header("Authorization", "JWT " + account.token).build(), this);
            // the server relays only to connections it has registered, and answers a heartbeat only on those
            send(new JSONObject().fluentPut("action", "heartbeat").fluentPut("seq", 0));
            Await.until("the peer's connection", () -> registered);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JSONObject frame = JSON.parseObject(text);
            if (!registered && "heartbeat_ack".equals(frame.getString("reply"))) {
                registered = true;
            } else {
                frames.add(frame);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            registered = true;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            registered = true;
        }

        public void send(JSONObject frame) {
            socket.send(frame.toJSONString());
        }

        /** The next frame whose reply or event key is the given one, while the app runs on (it may be what sends it). */
        public JSONObject next(String key) {
            JSONObject[] found = new JSONObject[1];
            Await.until("a " + key + " frame", () -> {
                JSONObject f;
                while (found[0] == null && (f = frames.poll()) != null) {
                    if (key.equals(f.getString("reply")) || key.equals(f.getString("event")) || key.equals(f.getString("id"))) {
                        found[0] = f;
                    }
                }
                return found[0] != null;
            });
            return found[0];
        }

        public JSONObject sendText(long to, String text, long seq) {
            send(new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", seq).fluentPut("data", new JSONObject()
                    .fluentPut("receiver_id", to).fluentPut("msg", new JSONObject().fluentPut("type", "text").fluentPut("content", text))));
            return next("msg_p2p_ack");
        }

        public void close() {
            socket.close(1000, "done");
        }
    }
}
