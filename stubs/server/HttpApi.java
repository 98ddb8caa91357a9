// Local stand-in for the app's backend: the HTTP API under /1/api/v1/ (optional im/, rp/ or app/ prefix),
// the uploaded files under /1/api/v1/files/, and an OSS-style object store on every other path.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.java_websocket.WebSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HttpApi implements HttpHandler {
    static final String API = "/1/api/v1/";
    final Store store;

    HttpApi(Store store) {
        this.store = store;
    }

    /** One request as the routes see it. */
    static final class Req {
        String method;
        List<String> seg;
        Map<String, String> query;
        JSONObject body;
        Store.Session session;
        HttpExchange ex;

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : null;
        }

        boolean is(String method, String... path) {
            if (!this.method.equals(method) || seg.size() != path.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!path[i].equals("*") && !path[i].equals(seg.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (!path.startsWith(API)) {
                oss(ex, path.substring(1), raw);
                return;
            }
            String rest = path.substring(API.length());
            rest = rest.startsWith("im/") || rest.startsWith("rp/") ? rest.substring(3) : rest.startsWith("app/") ? rest.substring(4) : rest;
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.seg = new ArrayList<>();
            for (String s : rest.split("/")) {
                if (!s.isEmpty()) {
                    r.seg.add(s);
                }
            }
            r.query = query(ex.getRequestURI().getRawQuery());
            if (r.is("GET", "files", "*")) {
                Object[] f;
                synchronized (store) {
                    f = store.files.get("file/" + r.seg(1));
                }
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : (byte[]) f[0], f == null ? "text/plain" : (String) f[1]);
                return;
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            r.body = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            JSONObject env;
            synchronized (store) {
                r.session = store.httpSession(token(ex));
                env = r.seg.isEmpty() ? null : route(r, raw);
            }
            if (env == null) {
                env = err(404, "not found");
            }
            int code = env.getIntValue("code");
            send(ex, code == -401 ? 401 : code == 404 || code == 400 ? code : 200, env.toJSONString().getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, err(500, String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8), "application/json");
        } finally {
            ex.close();
        }
    }

    static JSONObject env(int code, String msg, Object data) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    static JSONObject ok(Object data) {
        return env(200, "ok", data);
    }

    static JSONObject ok() {
        return ok(new JSONObject());
    }

    static JSONObject err(int code, String msg) {
        return env(code, msg, new JSONObject());
    }

    private JSONObject route(Req r, byte[] raw) {
        JSONObject main = MainApi.route(store, r);
        if (main != null) {
            return main;
        }
        String a = r.seg(0);
        boolean open = ("auth".equals(a) && r.seg.size() > 1 && r.seg(1).startsWith("third"))
                || r.is("POST", "auth") || "sms".equals(a) || "config".equals(a) || r.is("PUT", "users", "password")
                // asked by a signed-out app, to tell where the account signed in last
                || r.is("GET", "users", "*", "devices", "last");
        if (!open && r.session == null) {
            return err(-401, "token invalid or expired");
        }
        if (GroupApi.owns(r)) {
            return new GroupApi(store).route(r);
        }
        if (ContactApi.owns(r)) {
            return new ContactApi(store).route(r);
        }
        if (RedPacketApi.owns(r)) {
            return new RedPacketApi(store).route(r);
        }
        if ("auth".equals(a)) {
            return auth(r);
        }
        if (r.is("POST", "sms", "*", "vcodes")) {
            return sendSms(r);
        }
        if (r.is("GET", "config", "android")) {
            return config(r);
        }
        if (r.is("POST", "files")) {
            return upload(r, raw);
        }
        if (r.is("GET", "file_auths")) {
            return fileAuths(r);
        }
        if ("users".equals(a) || "user".equals(a)) {
            return "user".equals(a) ? imUser(r) : users(r);
        }
        if ("groups".equals(a)) {
            return groups(r);
        }
        return null;
    }

    // ---- §1.1 auth / session ----

    private JSONObject auth(Req r) {
        Store.User me = r.session == null ? null : r.session.user;
        JSONObject b = r.body;
        if (r.is("POST", "auth")) {
            String type = b.getString("login_type");
            Store.User u;
            if ("vcode".equals(type)) {
                int check = store.checkSms(b.getString("country_code"), b.getString("phone"), b.getString("v_code"));
                if (check != 0) {
                    return err(check, check == -201 ? "验证码错误" : "验证码过期或没找到");
                }
                u = store.userByPhone(b.getString("country_code"), b.getString("phone"));
                if (u == null) {
                    u = store.newUser(b.getString("country_code"), b.getString("phone"));
                }
            } else if ("pwd".equals(type) || "account".equals(type)) {
                u = "pwd".equals(type) ? store.userByPhone(b.getString("country_code"), b.getString("phone"))
                        : store.userByAccount(b.getString("account"));
                if (u == null) {
                    return err(-701, "用户不存在");
                }
                if (!u.hasPwd) {
                    return err(-709, "未设置密码");
                }
                if (!u.pwd.equals(b.getString("pwd"))) {
                    return err(-708, "用户名或密码错误");
                }
            } else {
                return err(-1, "unknown login_type");
            }
            return loggedIn(store.login(u, b.getString("platform"), b.getJSONObject("device"), type));
        }
        if (r.is("DELETE", "auth")) {
            for (Store.Session s : store.sessions.values()) {
                s.revoked |= s.login == r.session.login;
            }
            return ok();
        }
        if (r.is("GET", "auth")) {
            Store.Session s = r.session;
            if ("im".equals(r.query.get("server"))) {
                Store.Session n = store.newSession(me, s.device, s.login, s.platform, s.httpExp);
                return ok(new JSONObject().fluentPut("im_token", n.token));
            }
            Store.Session n = store.newSession(me, s.device, s.login, s.platform, Store.now() + Store.HTTP_LIFETIME);
            return ok(new JSONObject(true).fluentPut("token", n.token).fluentPut("exp", n.httpExp / 1000)
                    .fluentPut("im_token", n.token).fluentPut("im_exp", n.imExp / 1000));
        }
        String third = r.query.containsKey("third") ? r.query.get("third") : b.getString("third");
        String openid = r.query.containsKey("openid") ? r.query.get("openid") : b.getString("openid");
        Store.User bound = null;
        for (Store.User u : store.users.values()) {
            if (openid != null && openid.equals(u.thirds.get(third))) {
                bound = u;
            }
        }
        if (r.is("GET", "auth", "third_users")) {
            return ok(new JSONObject().fluentPut("bind_status", bound == null ? 0 : 1));
        }
        if (r.is("POST", "auth", "third")) {
            return bound == null ? err(-701, "未绑定") : loggedIn(store.login(bound, b.getString("platform"), b, "third"));
        }
        if (r.is("POST", "auth", "third_users")) {
            if (openid == null || third == null) {
                return err(-1, "third and openid required");
            }
            int check = store.checkSms(b.getString("country_code"), b.getString("phone"), b.getString("vcode"));
            if (check != 0) {
                return err(check, "验证码错误");
            }
            Store.User u = store.userByPhone(b.getString("country_code"), b.getString("phone"));
            if ((bound != null && bound != u) || (u != null && u.thirds.containsKey(third) && !openid.equals(u.thirds.get(third)))) {
                return err(-711, "手机号已绑定其他账号");
            }
            if (u == null) {
                u = store.newUser(b.getString("country_code"), b.getString("phone"));
            }
            u.thirds.put(third, openid);
            return loggedIn(store.login(u, b.getString("platform"), b, "third"));
        }
        if (r.is("PATCH", "auth", "qrcode")) {
            String qr = b.getString("qr_token");
            String update = b.getString("update_type");
            JSONObject code = qr == null ? null : store.qrCodes.get(qr);
            if (code == null || code.getLongValue("exp") < Store.now()) {
                return err(-302, "二维码已过期，请刷新后重新扫描");
            }
            String status = code.getString("status");
            if ("scan_code".equals(update) && "waiting".equals(status)) {
                code.fluentPut("status", "scanned").fluentPut("im_id", me.id);
            } else if (("agree".equals(update) || "cancel".equals(update)) && "scanned".equals(status)
                    && code.getLongValue("im_id") == me.id) {
                code.fluentPut("status", update).fluentPut("auto_sync", b.getIntValue("auto_sync"));
            } else {
                return err(-1, "二维码已被使用");
            }
            return ok();
        }
        if (r.is("POST", "auth", "login_reqs", "*")) {
            JSONObject req = store.loginRequests.get(r.seg(2));
            if (req == null || req.getLongValue("im_id") != me.id) {
                return err(-1, "login request not found");
            }
            req.put("status", b.getString("approve"));
            req.put("auto_sync", b.getIntValue("auto_sync"));
            return ok();
        }
        return null;
    }

    private JSONObject loggedIn(Store.Session s) {
        return ok(new JSONObject(true).fluentPut("im_token", s.token).fluentPut("user", store.userJson(s.user)));
    }

    private JSONObject sendSms(Req r) {
        String cc = r.body.getString("country_code");
        String phone = r.seg(1);
        String type = r.body.getString("vcode_type");
        Store.User u = store.userByPhone(cc, phone);
        if ("modify".equals(type) && u != null) {
            return err(-710, "手机号已经绑定");
        }
        if ("reset".equals(type) && u == null) {
            return err(-701, "用户不存在");
        }
        store.issueSms(cc, phone);
        return ok();
    }

    private JSONObject config(Req r) {
        String host = r.ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = r.ex.getLocalAddress().getAddress().getHostAddress() + ":" + r.ex.getLocalAddress().getPort();
        }
        return ok(new JSONObject(true)
                .fluentPut("file_server", new JSONObject().fluentPut("addrs", Arrays.asList("http://" + host + API + "files/")))
                .fluentPut("web_server", new JSONObject().fluentPut("addrs", Arrays.asList("http://" + host + "/")))
                .fluentPut("start_info", new JSONObject(true).fluentPut("picture_url", "").fluentPut("start_type", "")
                        .fluentPut("video_url", ""))
                .fluentPut("version_info", new JSONObject(true).fluentPut("is_force", false)
                        .fluentPut("platform", "android").fluentPut("updated_at", "")
                        .fluentPut("upgrade_info", System.getProperty(LocalServer.RELEASE + "info", ""))
                        .fluentPut("download_url", System.getProperty(LocalServer.RELEASE + "url", ""))
                        .fluentPut("ver", System.getProperty(LocalServer.RELEASE + "ver", "1.0"))
                        .fluentPut("ver_code", Integer.parseInt(System.getProperty(LocalServer.RELEASE + "code", "1")))));
    }

    // ---- §1.2 files ----

    private JSONObject upload(Req r, byte[] raw) {
        String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) {
            return err(-1, "multipart body required");
        }
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = ("\r\n").getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[raw.length + 2];
        System.arraycopy(data, 0, all, 0, 2);
        System.arraycopy(raw, 0, all, 2, raw.length);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(all, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String name = head.contains("filename=\"") ? head.substring(head.indexOf("filename=\"") + 10) : "";
                name = name.contains("\"") ? name.substring(0, name.indexOf('"')) : name;
                String type = URLConnection.guessContentTypeFromName(name);
                String token = store.randomHex(16);
                store.files.put("file/" + token, new Object[]{Arrays.copyOfRange(all, headEnd + 4, next),
                        type == null ? "application/octet-stream" : type});
                return ok(new JSONObject().fluentPut("file_token", token));
            }
            pos = next;
        }
        return err(-1, "no part named file");
    }

    private JSONObject fileAuths(Req r) {
        String sts = store.randomHex(20);
        long exp = Store.now() + Store.STS_LIFETIME;
        store.stsTokens.put(sts, exp);
        return ok(new JSONObject(true)
                .fluentPut("Auth", new JSONObject(true).fluentPut("access_key_id", "STS." + store.randomHex(8))
                        .fluentPut("access_key_secret", store.randomHex(16)).fluentPut("expiration", (int) (exp / 1000))
                        .fluentPut("security_token", sts))
                .fluentPut("bucket", "im-media")
                .fluentPut("endpoint", "http://" + r.ex.getLocalAddress().getAddress().getHostAddress() + ":" + r.ex.getLocalAddress().getPort()));
    }

    /** OSS-style objects: PUT /bucket/key with an issued security token stores, GET/HEAD reads. */
    private void oss(HttpExchange ex, String key, byte[] raw) throws IOException {
        String m = ex.getRequestMethod();
        if ("PUT".equals(m)) {
            // Only the x-oss-security-token header is checked here: it must be one this stub
            // issued and still unexpired. The Authorization signature is never verified, unlike
            // OSS, which rejects a request whose signature does not match.
            String sts = ex.getRequestHeaders().getFirst("x-oss-security-token");
            synchronized (store) {
                Long exp = sts == null ? null : store.stsTokens.get(sts);
                if (exp == null || exp < Store.now()) {
                    ossError(ex, 403, "AccessDenied", "security token invalid or expired");
                    return;
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                store.files.put("oss/" + key, new Object[]{raw, type == null ? "application/octet-stream" : type});
            }
            ex.getResponseHeaders().set("ETag", "\"" + Store.md5(raw).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", store.randomHex(12));
            send(ex, 200, new byte[0], null);
        } else if ("GET".equals(m) || "HEAD".equals(m)) {
            Object[] f;
            synchronized (store) {
                f = store.files.get("oss/" + key);
            }
            if (f == null) {
                ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + Store.md5((byte[]) f[0]).toUpperCase() + "\"");
            if ("HEAD".equals(m)) {
                ex.getResponseHeaders().set("Content-Type", (String) f[1]);
                ex.sendResponseHeaders(200, -1);
            } else {
                send(ex, 200, (byte[]) f[0], (String) f[1]);
            }
        } else {
            // DELETE also gets this 405 in this stub, unlike OSS, where DELETE removes the object.
            ossError(ex, 405, "MethodNotAllowed", "method not allowed");
        }
    }

    private void ossError(HttpExchange ex, int status, String code, String msg) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + store.randomHex(12) + "</RequestId></Error>";
        ex.getResponseHeaders().set("x-oss-request-id", store.randomHex(12));
        send(ex, status, xml.getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    // ---- users/{id}/... : profile, settings, devices, contacts ----

    private JSONObject users(Req r) {
        Store.User me = r.session == null ? null : r.session.user;
        JSONObject b = r.body;
        if (r.is("PUT", "users", "password")) {
            Store.User u = store.userByPhone(b.getString("country_code"), b.getString("phone"));
            if (u == null) {
                return err(-701, "用户不存在");
            }
            int check = store.checkSms(b.getString("country_code"), b.getString("phone"), b.getString("vcode"));
            if (check != 0) {
                return err(check, "验证码错误");
            }
            u.pwd = b.getString("password");
            u.hasPwd = true;
            return ok();
        }
        long id;
        try {
            id = Long.parseLong(r.seg(1));
        } catch (RuntimeException e) {
            return null;
        }
        Store.User target = store.users.get(id);
        if (target == null) {
            return err(-701, "用户不存在");
        }
        String sub = r.seg(2);
        boolean mine = target == me;
        if (r.is("GET", "users", "*")) {
            return ok(store.userJson(target));
        }
        if (r.is("GET", "users", "*", "privacy_settings")) {
            JSONObject set = new JSONObject(true).fluentPut("id", target.id).fluentPut("im_id", target.id);
            set.putAll(target.privacy);
            return ok(new JSONObject().fluentPut("setting", set));
        }
        if (r.is("GET", "users", "*", "devices", "last")) {
            return devices(r, target);
        }
        if (!mine) {
            return err(-1, "not your account");
        }
        if (r.is("POST", "users", "*")) {
            if (b.containsKey("key")) {
                String key = b.getString("key");
                if ("address".equals(key)) {
                    me.address = b.getString("value");
                } else if ("signature".equals(key)) {
                    me.signature = b.getString("value");
                } else {
                    return err(-1, "unknown key");
                }
            }
            me.nickname = b.containsKey("nickname") ? b.getString("nickname") : me.nickname;
            me.avatar = b.containsKey("avatar") ? b.getString("avatar") : me.avatar;
            me.birthday = b.containsKey("birthday") ? b.getString("birthday") : me.birthday;
            me.sex = b.containsKey("sex") ? b.getString("sex") : me.sex;
            return ok();
        }
        if (r.is("POST", "users", "*", "password")) {
            String nw = b.getString("new_password");
            if (nw == null || nw.isEmpty() || !nw.equals(b.getString("repeat_password"))) {
                return err(-702, "两次密码不一致");
            }
            if (me.hasPwd && !me.pwd.equals(b.getString("old_password"))) {
                return err(-703, "旧密码错误");
            }
            me.pwd = nw;
            me.hasPwd = true;
            return ok();
        }
        if (r.is("POST", "users", "*", "account")) {
            String alias = b.getString("account_alias");
            Store.User other = store.userByAccount(alias);
            if (alias == null || alias.isEmpty() || (other != null && other != me)) {
                return err(-706, "ID已存在");
            }
            me.alias = alias;
            return ok();
        }
        if (r.is("POST", "users", "*", "phones")) {
            Store.User other = store.userByPhone(b.getString("new_cn"), b.getString("new_phone"));
            if (other != null && other != me) {
                return err(-710, "手机号已经绑定");
            }
            int check = store.checkSms(b.getString("new_cn"), b.getString("new_phone"), b.getString("vcode"));
            if (check != 0) {
                return err(check, "验证码错误");
            }
            me.cc = b.getString("new_cn");
            me.phone = b.getString("new_phone");
            return ok();
        }
        if (r.is("POST", "users", "*", "privacy_settings")) {
            if (!me.privacy.containsKey(b.getString("key"))) {
                return err(-1, "unknown key");
            }
            me.privacy.put(b.getString("key"), b.getIntValue("value"));
            return ok();
        }
        if (r.is("GET", "users", "*", "push_settings")) {
            return ok(new JSONObject().fluentPut("setting", new JSONObject(true).fluentPut("user_id", me.id)
                    .fluentPut("switch", me.pushSwitch).fluentPut("detail", me.pushDetail).fluentPut("im_id", me.id)));
        }
        if (r.is("POST", "users", "*", "push_settings")) {
            if ("switch".equals(b.getString("key"))) {
                me.pushSwitch = b.getIntValue("value");
            } else if ("detail".equals(b.getString("key"))) {
                me.pushDetail = b.getIntValue("value");
            } else {
                return err(-1, "unknown key");
            }
            return ok();
        }
        if (r.is("POST", "users", "*", "settings")) {
            if (b.getString("key") == null) {
                return err(-1, "key required");
            }
            me.settings.put(b.getString("key"), new int[]{b.getIntValue("value"), ++me.settingVer});
            store.notifyUser(me.id, store.newNotice("setting", null, null), null);
            return ok();
        }
        if (r.is("GET", "users", "*", "settings")) {
            int after = parseInt(r.query.get("after"));
            JSONArray list = new JSONArray();
            for (Map.Entry<String, int[]> e : me.settings.entrySet()) {
                if (e.getValue()[1] > after) {
                    list.add(new JSONObject(true).fluentPut("key", e.getKey()).fluentPut("value", e.getValue()[0]));
                }
            }
            return ok(new JSONObject(true).fluentPut("last", me.settingVer).fluentPut("settings", list));
        }
        if (r.is("GET", "users", "*", "chat_settings")) {
            int after = parseInt(r.query.get("after"));
            JSONArray list = new JSONArray();
            for (JSONObject cs : me.chatSettings.values()) {
                if (cs.getIntValue("ver") > after) {
                    JSONObject o = cs.clone();
                    o.remove("ver");
                    list.add(o);
                }
            }
            return ok(new JSONObject().fluentPut("settings", list));
        }
        if (r.is("POST", "users", "*", "chat_settings")) {
            String key = b.getString("key");
            String k = b.getLongValue("object_id") + ":" + b.getIntValue("chat_type");
            if (!"mute".equals(key) && !"top".equals(key)) {
                return err(-1, "unknown key");
            }
            JSONObject cs = me.chatSettings.get(k);
            if (cs == null) {
                cs = new JSONObject(true).fluentPut("object_id", b.getLongValue("object_id"))
                        .fluentPut("chat_type", b.getIntValue("chat_type")).fluentPut("top", 0).fluentPut("mute", 0);
                me.chatSettings.put(k, cs);
            }
            cs.put(key, b.getIntValue("value"));
            cs.put("ver", ++me.chatVer);
            store.notifyUser(me.id, store.newNotice("chat_setting", null, null), null);
            return ok();
        }
        if ("devices".equals(sub)) {
            return devices(r, me);
        }
        if (r.is("GET", "users", "*", "res")) {
            return ok(new JSONObject(true).fluentPut("contacts", new JSONObject().fluentPut("list", me.contactsVer))
                    .fluentPut("groups", new JSONObject().fluentPut("list", me.groupsVer))
                    .fluentPut("settings", new JSONObject(true).fluentPut("setting", me.settingVer).fluentPut("chat", me.chatVer))
                    .fluentPut("login_request_id", pendingLoginRequest(me)));
        }
        if ("contacts".equals(sub)) {
            return contacts(r, me);
        }
        return null;
    }

    private String pendingLoginRequest(Store.User me) {
        for (Map.Entry<String, JSONObject> e : store.loginRequests.entrySet()) {
            if (e.getValue().getLongValue("im_id") == me.id && !e.getValue().containsKey("status")) {
                return e.getKey();
            }
        }
        return "";
    }

    private JSONObject devices(Req r, Store.User me) {
        if (r.is("GET", "users", "*", "devices")) {
            JSONArray list = new JSONArray();
            for (Store.Device d : me.devices) {
                list.add(deviceJson(d));
            }
            return ok(new JSONObject().fluentPut("devices", list));
        }
        if (r.is("GET", "users", "*", "devices", "last")) {
            Store.Device last = null;
            for (Store.Device d : me.devices) {
                if (last == null || d.loginAt >= last.loginAt) {
                    last = d;
                }
            }
            return last == null ? err(-1, "no device") : ok(new JSONObject().fluentPut("device", deviceJson(last)));
        }
        Store.Device dev = null;
        for (Store.Device d : me.devices) {
            if (String.valueOf(d.id).equals(r.seg(3))) {
                dev = d;
            }
        }
        if (dev == null || r.seg.size() != 4) {
            return err(-1, "device not found");
        }
        if (r.method.equals("POST")) {
            dev.name = r.body.getString("name");
            return ok();
        }
        if (r.method.equals("DELETE")) {
            me.devices.remove(dev);
            for (Store.Session s : store.sessions.values()) {
                if (s.device == dev) {
                    s.revoked = true;
                }
            }
            if (store.relay != null) {
                for (WebSocket ws : new ArrayList<>(store.relay.userConns(me.id))) {
                    if (((Store.Session) ws.getAttachment()).device == dev) {
                        ws.send(new JSONObject(true).fluentPut("event", "notice")
                                .fluentPut("data", store.newNotice("RemoveDevice", null, null)).toJSONString());
                    }
                }
            }
            return ok(new JSONObject().fluentPut("mac", dev.mac));
        }
        return null;
    }

    private static JSONObject deviceJson(Store.Device d) {
        return new JSONObject(true).fluentPut("id", d.id).fluentPut("name", d.name).fluentPut("model", d.model)
                .fluentPut("mac", d.mac).fluentPut("version", d.version).fluentPut("login_at", d.loginAt)
                .fluentPut("login_type", d.loginType).fluentPut("platform", d.platform);
    }

    private JSONObject contacts(Req r, Store.User me) {
        if (r.is("GET", "users", "*", "contacts")) {
            JSONArray list = new JSONArray();
            for (Long id : me.friends.keySet()) {
                list.add(store.contactJson(me, store.users.get(id)));
            }
            return ok(new JSONObject().fluentPut("contacts", list));
        }
        Store.User other;
        try {
            other = store.users.get(Long.parseLong(r.seg(3)));
        } catch (RuntimeException e) {
            return null;
        }
        if (other == null) {
            return err(-701, "用户不存在");
        }
        if (r.is("GET", "users", "*", "contacts", "*")) {
            return ok(new JSONObject().fluentPut("contact", store.contactJson(me, other)));
        }
        if (r.is("POST", "users", "*", "contacts", "*")) {
            // Allowed when the other side asked first, needs no verification, or still keeps me as a friend.
            boolean allowed = me.requests.containsKey(other.id) || other.privacy.get("add_verify") == 0
                    || other.friends.containsKey(me.id);
            if (other == me || !allowed || other.blacklist.contains(me.id)) {
                return err(-1, "需要对方验证");
            }
            store.befriend(me, other, r.body);
            return ok();
        }
        if (r.is("DELETE", "users", "*", "contacts", "*")) {
            if (me.friends.remove(other.id) == null) {
                return err(-1, "不是好友");
            }
            me.contactsVer++;
            JSONObject rel = other.friends.get(me.id);
            if (rel != null) {
                rel.put("is_delete", true);
                other.contactsVer++;
            }
            store.notifyUser(other.id, store.newNotice("DeleteContacts", null, new JSONObject(true)
                    .fluentPut("im_id", me.id).fluentPut("receive_id", other.id)), other.noticeQ);
            return ok();
        }
        return null;
    }

    // ---- §1.4 groups (read + create/add) and the group IM sync endpoints ----

    private JSONObject groups(Req r) {
        Store.User me = r.session.user;
        JSONObject b = r.body;
        if (r.is("GET", "groups")) {
            JSONArray list = new JSONArray();
            for (Store.Group g : store.groups.values()) {
                Store.Member m = g.members.get(me.id);
                if (m != null) {
                    list.add(new JSONObject(true).fluentPut("group_id", g.id).fluentPut("name", g.name).fluentPut("avatar", g.avatar)
                            .fluentPut("role", m.role).fluentPut("count", g.members.size()).fluentPut("is_vip", g.isVip)
                            .fluentPut("max_cap", g.maxCap));
                }
            }
            return ok(new JSONObject().fluentPut("groups", list));
        }
        if (r.is("POST", "groups")) {
            List<Long> invited = new ArrayList<>();
            StringBuilder names = new StringBuilder(me.nickname);
            for (long id : Store.ids(b.getJSONArray("im_ids"))) {
                Store.User u = store.users.get(id);
                if (u != null && u != me && !invited.contains(id)) {
                    invited.add(id);
                    names.append('、').append(u.nickname);
                }
            }
            String name = b.getString("name");
            Store.Group g = store.newGroup(me, name == null || name.isEmpty() ? names.toString() : name, b.getString("group_type"));
            for (long id : invited) {
                store.addMember(g, id, "member");
            }
            invited.add(0, me.id);
            announceJoin(g, me, invited);
            return ok(store.groupJson(g));
        }
        String sub = r.seg(1);
        if ("POST".equals(r.method) && r.seg.size() == 2 && !sub.matches("\\d+")) {
            return groupIm(r, me, sub);
        }
        Store.Group g;
        try {
            g = store.groups.get(Long.parseLong(sub));
        } catch (RuntimeException e) {
            return null;
        }
        if (g == null) {
            return err(-801, "群不存在");
        }
        if (r.is("GET", "groups", "*", "info")) {
            return ok(store.groupJson(g));
        }
        if (r.is("GET", "groups", "*", "members")) {
            JSONArray list = new JSONArray();
            for (Store.Member m : g.members.values()) {
                list.add(store.memberJson(g, m));
            }
            return ok(new JSONObject(true).fluentPut("member_hash", store.memberHash(g)).fluentPut("members", list));
        }
        if (r.is("POST", "groups", "*", "members")) {
            if (!g.members.containsKey(me.id)) {
                return err(-802, "不是群成员");
            }
            List<Long> added = new ArrayList<>();
            for (long id : Store.ids(b.getJSONArray("im_ids"))) {
                if (store.users.containsKey(id) && !g.members.containsKey(id)) {
                    if (g.members.size() >= g.maxCap) {
                        return err(-803, "群成员已满");
                    }
                    store.addMember(g, id, "member");
                    added.add(id);
                }
            }
            if (!added.isEmpty()) {
                announceJoin(g, me, added);
            }
            return ok();
        }
        return null;
    }

    /** group_invite notice to every member, naming the new members and who added them. */
    private void announceJoin(Store.Group g, Store.User by, List<Long> ids) {
        for (long memberId : g.members.keySet()) {
            JSONObject n = store.newNotice("group_invite", g.id, new JSONObject().fluentPut("group_id", g.id));
            n.getJSONObject("notice").fluentPut("member_ids", ids).fluentPut("charter_member", by.id);
            store.notifyUser(memberId, n, null);
        }
    }

    // ---- §1.7 IM sync (success code 0) ----

    private static JSONObject im(Object data) {
        return env(0, "ok", data);
    }

    private JSONObject imUser(Req r) {
        Store.User me = r.session.user;
        JSONObject b = r.body;
        String name = r.seg(1);
        if (!"POST".equals(r.method) || r.seg.size() != 2) {
            return null;
        }
        int limit = b.containsKey("limit") ? b.getIntValue("limit") : 100;
        if ("getMsg".equals(name)) {
            return im(Store.pull(me.chatQ, b.getLongValue("msg_id"), limit));
        }
        if ("getNotice".equals(name)) {
            return im(Store.pull(me.noticeQ, b.getLongValue("notice_id"), limit));
        }
        if ("getSessionLatMsg".equals(name)) {
            Map<Long, JSONObject> p2p = new LinkedHashMap<>();
            Map<Long, JSONObject> grp = new LinkedHashMap<>();
            for (JSONObject m : store.history.descendingMap().values()) {
                long g = m.getLongValue("group_id");
                long s = m.getLongValue("sender_id");
                long peer = s == me.id ? m.getLongValue("receiver_id") : s;
                if (g != 0 && store.groups.get(g).members.containsKey(me.id) && !grp.containsKey(g) && grp.size() < limit) {
                    grp.put(g, m);
                } else if (g == 0 && (s == me.id || m.getLongValue("receiver_id") == me.id) && !p2p.containsKey(peer) && p2p.size() < limit) {
                    p2p.put(peer, m);
                }
            }
            return im(new JSONObject(true).fluentPut("group_msg", new ArrayList<>(grp.values()))
                    .fluentPut("p2p_msg", new ArrayList<>(p2p.values())));
        }
        if ("getMsgByImID".equals(name)) {
            long peer = b.getLongValue("im_id");
            return im(historyPage(b, limit, m -> m.getLongValue("group_id") == 0
                    && ((m.getLongValue("sender_id") == me.id && m.getLongValue("receiver_id") == peer)
                    || (m.getLongValue("sender_id") == peer && m.getLongValue("receiver_id") == me.id))));
        }
        if ("sendP2MMsg".equals(name)) {
            JSONObject data = b.getJSONObject("data");
            // the sending device stores its copies from this answer; the sender's other devices get the frame
            WebSocket from = null;
            for (WebSocket ws : store.relay == null ? new ArrayList<WebSocket>() : store.relay.userConns(me.id)) {
                from = ((Store.Session) ws.getAttachment()).device == r.session.device ? ws : from;
            }
            JSONObject ack = data == null || store.relay == null ? null : store.relay.broadcast(me, data, from);
            return ack == null ? err(-1, "no receiver reachable") : im(ack);
        }
        return null;
    }

    private JSONObject groupIm(Req r, Store.User me, String name) {
        JSONObject b = r.body;
        int limit = b.containsKey("limit") ? b.getIntValue("limit") : 100;
        if ("getOfflineNotice".equals(name)) {
            return im(Store.pull(me.groupNoticeQ, b.getLongValue("notice_id"), limit));
        }
        if ("getGroupMsgOffline".equals(name)) {
            return im(Store.pull(me.groupQ, b.getLongValue("msg_id"), limit));
        }
        if ("getGroupMsgByGroupID".equals(name)) {
            Store.Group g = store.groups.get(b.getLongValue("group_id"));
            if (g == null) {
                return err(-801, "群不存在");
            }
            if (!g.members.containsKey(me.id)) {
                return err(-802, "不是群成员");
            }
            return im(historyPage(b, limit, m -> m.getLongValue("group_id") == g.id));
        }
        return null;
    }

    /** History newest first, below start_msg_id (0 = no bound) and above end_msg_id. */
    private JSONArray historyPage(JSONObject b, int limit, Predicate<JSONObject> match) {
        long start = b.getLongValue("start_msg_id");
        long end = b.getLongValue("end_msg_id");
        JSONArray page = new JSONArray();
        for (JSONObject m : store.history.descendingMap().values()) {
            long id = m.getLongValue("msg_id");
            if (page.size() >= limit || id <= end) {
                break;
            }
            if ((start == 0 || id < start) && match.test(m)) {
                page.add(m);
            }
        }
        return page;
    }

    // ---- plumbing ----

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth == null || !auth.contains(" ") ? null : auth.substring(auth.indexOf(' ') + 1).trim();
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
